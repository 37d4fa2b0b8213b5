/*
 * Packs many unrelated single-method roles into one class: each constructor stores a role code in
 * kind and an object in target, and each interface method casts target to the type its role needs,
 * so calling a method meant for another role fails with a ClassCastException. Only createProvider
 * and get branch on kind; every other method assumes the caller built the instance for its role.
 * The cache helpers form one group: getNetworkCacheDir prepares the directory, cacheFileName
 * derives names inside it, writeToCache stores a download under a temporary name, and
 * findCachedFile looks up final names.
 */
package app.bridge;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.B_2;
import androidx.fragment.app.E_2;
import androidx.fragment.app.x_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.At;
import com.google.android.gms.internal.ads.Ow;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.zd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import app.levels.OperationStore;

import ads.AdsConfig;
import banner.BannerModel;
import binding.SupplierBinding;
import cache.SeriesStyle;
import di.ProviderContract;
import dialog.DialogButtonListener;
import factory.ContextFactory;
import fonts.FontProvider;
import fonts.ProviderSource;
import fonts.QueryHandler;
import holder.ContextHolder;
import holder.Marker;
import intercept.Interceptor;
import lifecycle.Lifecycle;
import mediation.BannerLoader;
import menu.MenuBuilder;
import menu.MenuListener;
import menu.MenuPresenter;
import overlay.OverlayTracker;
import panel.PanelState;
import panel.WindowHolder;
import proxy.BoundaryProxy;
import serial.JsonConfig;
import serial.JsonWriterAdapter;
import service.ServiceHolder;
import state.BoundaryProvider;
import state.CacheWriter;
import state.LoadState;
import state.LoadStateFactory;
import state.Logger;
import state.ProviderFactory;
import state.ProviderHolder;
import text.Strings;
import theme.ThemeUtils;
import transport.TransportFactory;
import util.Defaults;
import util.HashUtils;
import util.MenuCallback;
import version.VersionUtils;
import widget.OverflowMenu;

public final class DelegatingHolder implements ProviderContract, At, MenuCallback, Interceptor, Marker, Ow,
        androidx.activity.result.b_2, MenuListener, MenuPresenter, QueryHandler, Lifecycle, BoundaryProvider {

    // Selects which role this instance plays; target is the object that role works on.
    public final int kind;
    public Object target;

    /**
     * Role 20 leaves target null, so any method that dereferences target cannot be used on such an
     * instance.
     */
    public DelegatingHolder() {
        this.kind = 20;
    }

    /**
     * The argument is cast to SupplierBinding here, so a ContextFactory of any other class fails
     * at construction rather than at first use.
     */
    public DelegatingHolder(ContextFactory factory) {
        this.target = (SupplierBinding) factory;
        this.kind = 12;
    }

    /**
     * Only the holder is kept; the factory argument is not stored anywhere.
     */
    public DelegatingHolder(ProviderHolder holder, ProviderFactory factory) {
        this.target = holder;
        this.kind = 24;
    }

    public DelegatingHolder(Context context, Uri uri) {
        // The resolver returns null when no provider matches the URI; query and close both check
        // for that, and close releases the client.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        this.kind = 6;
    }

    public DelegatingHolder(Context context, String name) {
        this.target = new OperationStore(context, name);
        this.kind = 11;
    }

    public DelegatingHolder(boolean value) {
        this.target = new AtomicBoolean(value);
        this.kind = 13;
    }

    /**
     * Used by the static factories for roles 23 and 8; kind is stored as given with no range
     * check.
     */
    public DelegatingHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Names that would be too long are replaced by the MD5 hex digest of the cleaned name.
    public static String cacheFileName(String url, CacheFormat format, boolean temporary) {
        String extension = format.extension;
        if (temporary) {
            extension = ".temp".concat(extension);
        }
        String name = url.replaceAll("\\W+", "");
        // The cap shrinks as the extension grows, e.g. a five-character extension made temporary
        // becomes ten characters long and leaves 232 for the name.
        int maxLength = 242 - extension.length();
        if (name.length() > maxLength) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the digest depends on it for
                // non-ASCII input.
                byte[] bytes = name.getBytes();
                byte[] digest = instance.digest(bytes);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    // %02x on a Byte prints two lowercase hex digits, negative bytes included, so
                    // the 16-byte digest becomes a 32-character name.
                    sb.append(String.format("%02x", Byte.valueOf(digest[i])));
                }
                name = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the cleaned name is cut to exactly maxLength characters instead.
                name = name.substring(0, maxLength);
            }
        }
        return Strings.concat("lottie_cache_", name, extension);
    }

    public static DelegatingHolder ofChar(String str) {
        LoadState state;
        // Null, empty or multi-character input maps to UNINITIALIZED; only a single character is
        // passed to fromChar.
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            state = LoadState.UNINITIALIZED;
        } else {
            state = LoadStateFactory.fromChar(str.charAt(0));
        }
        return new DelegatingHolder(23, state);
    }

    public static DelegatingHolder obtainCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // The platform obtain takes heading before selected, so heading is fixed to false and
        // selected goes last.
        return new DelegatingHolder(8, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    @Override
    public Object createProvider() {
        // Role 19 builds a FontProvider from the Application in an ApplicationHolder; every other
        // kind treats target as a ProviderSource and rejects a null one.
        switch (this.kind) {
            default:
                ProviderSource source = (ProviderSource) this.target;
                if (source == null) {
                    throw new IllegalStateException();
                }
                return source.createProvider();
            case 19:
                return new FontProvider((Application) ((ApplicationHolder) this.target).value);
        }
    }

    public void onLmdOverlayEvent(ju event) {
        OverlayTracker tracker = (OverlayTracker) this.target;
        // getClass() makes a null target throw here, before any field is touched.
        tracker.getClass();
        String message = event.b;
        // The event message replaces the stored one only while the configured flag reads false; an
        // empty message never does.
        if (!TextUtils.isEmpty(message)) {
            Z7 flag = e8.yb;
            if (!(Boolean) AdsConfig.INSTANCE.flags.get(flag)) {
                tracker.lastMessage = message;
            }
        }
        int code = event.a;
        // Three codes map to named callbacks with empty parameters, 8157 clears the stored
        // message, pending request and active flag without dispatching, and the three codes 8160
        // to 8162 report failure with the code as text, e.g. 8161 sends error "8161"; other codes
        // do nothing.
        switch (code) {
            case 8152:
                tracker.dispatchEvent("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                tracker.dispatchEvent("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                tracker.dispatchEvent("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                tracker.lastMessage = null;
                tracker.pendingRequest = null;
                tracker.active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap eventParams = new HashMap<>();
                    eventParams.put("error", String.valueOf(code));
                    tracker.dispatchEvent("onLMDOverlayFailedToOpen", eventParams);
                    break;
                }
            default:
                break;
        }
    }

    public boolean isLoggable() {
        Logger logger = ((ProviderHolder) this.target).logger;
        // ensureReady must run on the logger before its tag is read; level 3 is Log.DEBUG.
        ProviderHolder.ensureReady(logger);
        return Log.isLoggable(logger.getTag(), 3);
    }

    @Override
    public BannerModel a() {
        BannerLoader loader = (BannerLoader) this.target;
        // Loads with the loader's own context, the "BANNER" format, zero and an empty Bundle, then
        // casts whatever the returned result field yields.
        return (BannerModel) loader.loadAd(loader.context, null, "BANNER", null, null, 0, null, new Bundle(), null).result.get();
    }

    @Override
    public void updateMenuState(MenuBuilder menu, boolean allMenusAreClosing) {
        // Panels store root menus, so a submenu is swapped for its root before the lookup, and the
        // first panel holding that root wins.
        MenuBuilder root = menu.getRootMenu();
        boolean isSubMenu = root != menu;
        if (isSubMenu) {
            menu = root;
        }
        WindowHolder holder = (WindowHolder) this.target;
        PanelState[] panels = holder.panels;
        int length = panels != null ? panels.length : 0;
        PanelState panel = null;
        for (int i = 0; i < length; i++) {
            PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            // For a submenu the panel is reported closed with the root menu and then closed fully;
            // for the root itself the caller's allMenusAreClosing is passed through.
            if (isSubMenu) {
                holder.callOnPanelClosed(panel.featureId, panel, root);
                holder.closePanel(panel, true);
            } else {
                holder.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    /**
     * Elapsed time is the wall clock now minus startTime, so startTime must come from
     * System.currentTimeMillis too.
     */
    @Override
    public void c(int code, long startTime) {
        ((DialogButtonListener) this.target).reporter.recordSuccess(code, System.currentTimeMillis() - startTime);
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw object from the factory is wrapped by BoundaryProxy.cast into the boundary
        // interface type.
        return (WebViewProviderBoundaryInterface) BoundaryProxy.cast(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        Toolbar toolbar = (Toolbar) this.target;
        // Only null-checks the toolbar; returning false leaves the selection unhandled.
        toolbar.getClass();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", so selectionArgs should supply the one value
            // for that placeholder; a RemoteException is logged and turned into null, as is a
            // missing client.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        Object defaults = Defaults.INSTANCE;
        jsonWriter.name("params").beginObject();
        byte[] bytes = (byte[]) this.target;
        int length = bytes.length;
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
        String encoded = Base64.encodeToString(bytes, 0);
        // Bodies under 10000 bytes are written inline; larger ones are replaced by an MD5 digest
        // of the Base64 text, and a null digest writes no body field. bodylength always holds the
        // raw byte count, e.g. 12000 bytes gives bodydigest plus bodylength 12000.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = HashUtils.digest(encoded, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public Object get() {
        // Role 7 wraps the Context from a ContextHolder in a ServiceHolder, role 22 returns target
        // itself, and any other kind expects target to be a DelegatingHolder wrapping a Context,
        // building a new TransportFactory on every call.
        switch (this.kind) {
            case 7:
                return new ServiceHolder((Context) ((ContextHolder) this.target).value);
            case 22:
                return this.target;
            default:
                Context context = (Context) ((DelegatingHolder) this.target).target;
                int version = Integer.valueOf(TransportFactory.SCHEMA_VERSION);
                return new TransportFactory(version, context, "com.google.android.datatransport.events");
        }
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxy.cast(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public void h(Object obj) {
        Map map = (Map) obj;
        // Keys and values come from the same map, so the two arrays line up by position; true
        // becomes 0 (granted) and false -1 (denied).
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList<>(map.values());
        int[] grantResults = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        E_2 manager = (E_2) this.target;
        // Takes the oldest pending request; with none queued a warning is logged and the results
        // are dropped.
        B_2 request = (B_2) manager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        zd store = manager.c;
        String who = request.r;
        // An unknown fragment id only logs a warning; nothing else happens in either case.
        if (store.f(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        }
    }

    @Override
    public void i(int code, long startTime, String message) {
        ((DialogButtonListener) this.target).reporter.recordFailure(code, System.currentTimeMillis() - startTime, null, null, message);
    }

    @Override
    public void reportFailure(String url, int statusCode, IOException exception, byte[] body, Map headers) {
        ((CacheWriter) this.target).onFailure(url, statusCode, exception, body, headers);
    }

    @Override
    public void onMenuDismissed(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) this.target;
        OverflowMenu overflowMenu = toolbar.r.K;
        // Providers are notified only when the overflow menu is absent or no longer showing; the
        // copy-on-write list iterates a snapshot, so changes to it during the loop do not affect
        // this pass.
        if (overflowMenu == null || !overflowMenu.isShowing()) {
            for (x_2 provider : (CopyOnWriteArrayList<x_2>) toolbar.a0.t) {
                provider.a.s();
            }
        }
    }

    @Override
    public boolean onMenuOpened(MenuBuilder menu) {
        // Only the root menu reaches the window callback, and only with an action bar and a holder
        // that is not destroyed; true is returned in every case.
        if (menu == menu.getRootMenu()) {
            WindowHolder holder = (WindowHolder) this.target;
            if (holder.hasActionBar) {
                Window.Callback callback = holder.window.getCallback();
                if (callback != null && !holder.destroyed) {
                    callback.onMenuOpened(108, menu);
                }
            }
        }
        return true;
    }

    public String toJson(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonConfig config = (JsonConfig) this.target;
            // A fresh adapter is built per call from the config's encoders; finish and flush must
            // run before the writer is read.
            JsonWriterAdapter adapter = new JsonWriterAdapter(stringWriter, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            adapter.add(obj);
            adapter.finish();
            adapter.writer.flush();
        } catch (IOException e) {
        }
        // An IOException is swallowed, so the caller gets whatever was written before it, possibly
        // an empty string.
        return stringWriter.toString();
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        Context context = (Context) this.target;
        // Resolves the package's ApplicationInfo with flags 0 and asks the PackageManager for its
        // label.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public File findCachedFile(String url) {
        // Only final names are probed, in JSON, ZIP, then GZIP order, and the first that exists is
        // returned, else null; each probe calls getNetworkCacheDir, which may recreate the
        // directory.
        File file = new File(getNetworkCacheDir(), cacheFileName(url, CacheFormat.JSON, false));
        if (file.exists()) {
            return file;
        }
        File zipFile = new File(getNetworkCacheDir(), cacheFileName(url, CacheFormat.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getNetworkCacheDir(), cacheFileName(url, CacheFormat.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = (Context) this.target;
        // A call from this process checks this app itself; another caller's uid is mapped to a
        // package name, and without instant-app support or a name the answer is false.
        if (callingUid == myUid) {
            return ThemeUtils.isInstantApp(context);
        }
        if (VersionUtils.supportsInstantApps()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    public File getNetworkCacheDir() {
        SeriesStyle style = (SeriesStyle) this.target;
        // getClass() makes a null target throw before the context is read.
        style.getClass();
        File file = new File(((Context) style.context).getCacheDir(), "lottie_network_cache");
        // A plain file sitting at the directory path is deleted first so mkdirs can create the
        // directory; mkdirs' result is not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public void removeChildAt(int index) {
        ViewGroup recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            // The child goes through RecyclerView.I and loses its animation before removal; an
            // index with no child skips that step but still reaches removeViewAt.
            RecyclerView.I(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public File writeToCache(String url, InputStream inputStream, CacheFormat format) throws IOException {
        // The temporary name is used, so findCachedFile, which probes only final names, will not
        // return this file under it.
        String fileName = cacheFileName(url, format, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1; the nested finally blocks
                // close the output and then the input even when copying throws, and the input is
                // closed even if the output file cannot be opened.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }
}
