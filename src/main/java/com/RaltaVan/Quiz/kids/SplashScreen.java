/*
 * Shows the splash logo with a scale animation stretched to five seconds, then opens MainGames and
 * closes itself. onCreate builds the next Intent, starts the animation, and attaches a listener
 * whose end callback launches that Intent and finishes the splash activity.
 */
package com.RaltaVan.Quiz.Kids;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.MainGames;

public class SplashScreen extends AppCompatActivity {

    private Intent nextIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        nextIntent = new Intent(getBaseContext(),MainGames.class);
        ImageView imgLogo1 = findViewById(R.id.imgLogo1);
        imgLogo1.setImageResource(R.drawable.ic_splash_secreen);
        Animation anim = AnimationUtils.loadAnimation(this.getBaseContext() , R.anim.scale);
        // This overrides whatever duration the scale resource sets, so the splash lasts 5000 ms.
        anim.setDuration(5000);
        imgLogo1.startAnimation(anim);
        // Open the main screen once the logo animation has finished
        anim.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startActivity(nextIntent);
                // Finishing here removes the splash from the back stack, so pressing back on
                // MainGames does not return to it.
                SplashScreen.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
}
