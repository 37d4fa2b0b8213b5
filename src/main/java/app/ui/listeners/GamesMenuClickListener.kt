package app.ui.listeners

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.RaltaVan.Quiz.kids.R
import com.RaltaVan.Quiz.kids.Ui.MainGames
import com.RaltaVan.Quiz.kids.Ui.MathGames
import com.RaltaVan.Quiz.kids.Ui.SettingsActivity

/**
 * The second argument picks the action: 0 quiz, 1 duel, 2 share, 3 settings, any other value opens
 * the rating dialog.
 */
class GamesMenuClickListener(val ac: MainGames, val aA_OR_U_OR_S_OR_R_OR_RV: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (aA_OR_U_OR_S_OR_R_OR_RV) {
            0 -> {
                val intent = Intent(ac, MathGames::class.java)
                intent.putExtra("TypeGame", "QUIZ")
                ac.startActivity(intent)
                // The game activity is started before the ad is shown. Without a loaded helper,
                // initAds is called instead. The menu finishes either way.
                if (ac.interstitialAd != null) {
                    Log.i(ac.logTag, "Ad_Int is load")
                    ac.interstitialAd!!.show(ac)
                } else {
                    Log.i(ac.logTag, "Ad_Int did not load")
                    ac.initAds()
                }
                ac.finish()
            }
            1 -> {
                val intent = Intent(ac, MathGames::class.java)
                intent.putExtra("TypeGame", "DUEL")
                ac.startActivity(intent)
                ac.finish()
            }
            2 -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "APP")
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + ac.packageName)
                // Sharing does not finish the menu, so it is still there when the chooser closes.
                ac.startActivity(Intent.createChooser(sendIntent, ac.getString(R.string.shareWith)))
            }
            3 -> {
                val intent = Intent(ac, SettingsActivity::class.java)
                ac.startActivity(intent)
                ac.finish()
            }
            else -> {
                // Rating dialog: the rate button stays hidden until a rating is chosen
                val dialog = AlertDialog.Builder(ac)
                // The layout is inflated with a null parent because setView attaches it to the
                // dialog.
                val customLayout: View = ac.layoutInflater.inflate(R.layout.dialog_rate, null)
                val buttonRate = customLayout.rootView.findViewById<Button>(R.id.buttonRate)
                val buttonLater = customLayout.rootView.findViewById<Button>(R.id.buttonLater)
                val ratingBar = customLayout.rootView.findViewById<RatingBar>(R.id.ratingBar)
                val stars: LayerDrawable = ratingBar.progressDrawable as LayerDrawable
                // Only layer 2 of the progress drawable gets the colour filter.
                stars.getDrawable(2).setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(ac, R.color.colorStart), PorterDuff.Mode.SRC_ATOP))
                dialog.setView(customLayout)
                val created = dialog.create()
                buttonRate.visibility = View.INVISIBLE
                // An outside touch does not dismiss the dialog, so a rating is not dropped by a
                // stray tap.
                created.setCanceledOnTouchOutside(false)
                created.show()
                ratingBar.onRatingBarChangeListener = RatingChangeListener(buttonRate, ac, 0)
                buttonRate.setOnClickListener(RateAppListener(ratingBar, ac, created, 0))
                buttonLater.setOnClickListener(DialogHideListener(created, 0))
            }
        }
    }
}
