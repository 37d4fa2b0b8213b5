/*
 * Routes a click from the main games menu to one of several actions chosen by the integer given at
 * construction. Two values start the game activity with different TypeGame extras, one opens a
 * share chooser, one opens settings, and any other value shows a rating dialog. Branches that
 * leave the menu finish it after starting the next activity.
 */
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

class GamesMenuClickListener(val mainMenu: MainGames, val menuAction: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (menuAction) {
            0 -> {
                val intent = Intent(mainMenu, MathGames::class.java)
                // Both game branches start the same activity and differ only in the value of the
                // TypeGame extra.
                intent.putExtra("TypeGame", "QUIZ")
                mainMenu.startActivity(intent)
                // The interstitial is shown after the game activity has been started. When none is
                // loaded, initAds is called instead, so this click shows no ad.
                if (mainMenu.interstitialAd != null) {
                    Log.i(mainMenu.logTag, "Ad_Int is load")
                    mainMenu.interstitialAd!!.show(mainMenu)
                } else {
                    Log.i(mainMenu.logTag, "Ad_Int did not load")
                    mainMenu.initAds()
                }
                // Finishing the menu removes it from the back stack, so pressing Back from the
                // started screen does not return here.
                mainMenu.finish()
            }
            1 -> {
                val intent = Intent(mainMenu, MathGames::class.java)
                intent.putExtra("TypeGame", "DUEL")
                mainMenu.startActivity(intent)
                mainMenu.finish()
            }
            2 -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "APP")
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mainMenu.packageName)
                // This branch does not call finish, so the menu stays open behind the chooser.
                mainMenu.startActivity(Intent.createChooser(sendIntent, mainMenu.getString(R.string.shareWith)))
            }
            3 -> {
                val intent = Intent(mainMenu, SettingsActivity::class.java)
                mainMenu.startActivity(intent)
                mainMenu.finish()
            }
            else -> {
                // Rating dialog: the rate button stays hidden until a rating is chosen
                val dialog = AlertDialog.Builder(mainMenu)
                val customLayout: View = mainMenu.layoutInflater.inflate(R.layout.dialog_rate, null)
                val buttonRate = customLayout.rootView.findViewById<Button>(R.id.buttonRate)
                val buttonLater = customLayout.rootView.findViewById<Button>(R.id.buttonLater)
                val ratingBar = customLayout.rootView.findViewById<RatingBar>(R.id.ratingBar)
                val stars: LayerDrawable = ratingBar.progressDrawable as LayerDrawable
                // This tints one layer of the rating bar's drawable with the start colour. The
                // cast assumes the progress drawable is a LayerDrawable.
                stars.getDrawable(2).setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(mainMenu, R.color.colorStart), PorterDuff.Mode.SRC_ATOP))
                dialog.setView(customLayout)
                val created = dialog.create()
                buttonRate.visibility = View.INVISIBLE
                // A touch outside the dialog does not cancel it. The later button gets a listener
                // that receives the created dialog.
                created.setCanceledOnTouchOutside(false)
                created.show()
                ratingBar.onRatingBarChangeListener = RatingChangeListener(buttonRate, mainMenu, 0)
                buttonRate.setOnClickListener(RateAppListener(ratingBar, mainMenu, created, 0))
                buttonLater.setOnClickListener(DialogHideListener(created, 0))
            }
        }
    }
}
