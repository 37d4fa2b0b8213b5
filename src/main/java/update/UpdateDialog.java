package update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.RaltaVan.Quiz.kids.R;

/**
 * The update prompt of the home screen: the title and description of the newer version, a button
 * that opens the app's store page, and a close button only when the update is not forced.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, String title, String description, boolean isCancelable) {
        super(context);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.updateTitle)).setText(title);
        ((TextView) findViewById(R.id.updateDescription)).setText(description);
        findViewById(R.id.btnUpdate).setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))));
        Button btnClose = findViewById(R.id.btnUpdateClose);
        btnClose.setVisibility(isCancelable ? View.VISIBLE : View.GONE);
        btnClose.setOnClickListener(v -> dismiss());
    }
}
