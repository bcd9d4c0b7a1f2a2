/*
 * Chooses at launch between collecting the player's details and showing the scorecard, and only
 * the presence of a "handicap" key in the "MyData" preferences decides which. On a first run the
 * card is added only from the dialog's save listener, after a valid save, and never straight from
 * onCreate. The details reach the card only through the "MyData" file that the save writes and the
 * card later reads.
 */
package brilatro.scorecard;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import brilatro.scorecard.ui.home.HomeFragment;
import com.scorecard.R;

/**
 * The start: asks for the player's details once, then shows the front-nine card in R.id.home.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences sharedPreferences = getSharedPreferences("MyData", MODE_PRIVATE);
        // A stored handicap alone is enough to skip the dialog, even if "ID" or "category" were
        // never written.
        if (!sharedPreferences.contains("handicap")) {
            // Nothing is added to R.id.home on this path. If the activity is recreated before a
            // save, "handicap" is still missing and the dialog is built and shown again.
            PlayerDetails();
        } else if (savedInstanceState == null) {
            // On a recreation the fragment manager restores the card itself.
            ShowCard();
        }
    }

    /**
     * Stores ID, handicap and category in "MyData", which both fragments read, then shows the card.
     * A blank field only shows a toast and leaves the dialog open, as the score dialogs do.
     */
    public void PlayerDetails() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.player_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without the details the card has nothing to start from.
        dialog.setCancelable(false);

        final EditText id = dialog.findViewById(R.id.playerid);
        final EditText handicap = dialog.findViewById(R.id.handicap);
        final EditText category = dialog.findViewById(R.id.category);
        Button save = dialog.findViewById(R.id.saveplayer);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty() rejects only zero-length text, so a field holding just spaces counts
                // as filled and is stored.
                if (id.getText().toString().isEmpty() || handicap.getText().toString().isEmpty()
                        || category.getText().toString().isEmpty()) {
                    Toast.makeText(MainActivity.this, "Player details are blank ", Toast.LENGTH_LONG).show();
                } else {
                    SharedPreferences.Editor edit = getSharedPreferences("MyData", MODE_PRIVATE).edit();
                    edit.putString("ID", id.getText().toString());
                    // The handicap is stored exactly as typed. Nothing here checks that it is a
                    // number, though the card's totals later subtract it.
                    edit.putString("handicap", handicap.getText().toString());
                    edit.putString("category", category.getText().toString());
                    // commit() writes before returning, so the new details are already in "MyData"
                    // when ShowCard adds the card next.
                    edit.commit();

                    dialog.dismiss();
                    ShowCard();
                }
            }
        });

        dialog.show();
    }

    public void ShowCard() {
        // add() puts a new HomeFragment on top of whatever R.id.home already holds, without a
        // back-stack entry, so each call adds one more fragment. commit() schedules the
        // transaction on the main thread rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.home, new HomeFragment()).commit();
    }
}
