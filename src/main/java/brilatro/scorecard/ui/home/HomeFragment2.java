/*
 * Runs a nine-hole scorecard screen whose entries feed a running total. The total is stored in the
 * "MyData" shared preferences and is finally posted to a server. onCreateView links each hole row
 * to its MethodHole* method. That method opens a score dialog, stores the typed value in the
 * matching hole field, calls SumTotal, and commits the value under its own preference key.
 * SumTotal adds the nine hole strings to initialres, subtracts handicap (both read by load()), and
 * saves the result as "total". submit() shows a bottom sheet with eighteen stored hole values and
 * the total, and its confirm button passes PlayerID and that total to InsertData, which posts them
 * off the main thread.
 */
package brilatro.scorecard.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.scorecard.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HomeFragment2 extends Fragment{

    private HomeViewModel homeViewModel;
    /**
     * Hole scores kept as typed text. Each starts at "0" so SumTotal can parse all nine before
     * every hole has been entered, and each is replaced only by a confirmed, non-empty dialog
     * entry.
     */
    String holeOne = "0";
    String holeTwo = "0";
    String holeThree = "0";
    String holeFour= "0";
    String holeFive = "0";
    String holeSix = "0";
    String holeSeven = "0";
    String holeEight = "0";
    String holeNine = "0";

    /**
     * Last value computed by SumTotal, which also saves it under the "total" key.
     */
    String total = "0";
    /**
     * Base added to the hole sum. load() replaces it from the "initialres" preference, falling
     * back to "0", and submit() uses it as the fallback when no "total" is stored.
     */
    String initialres = "0";
    /**
     * Subtracted from the sum in SumTotal and shown in the submit sheet; load() sets it from the
     * "handicap" preference.
     */
    String handicap = "0";
    /**
     * Target of the form POST made by InsertData.
     */
    String ServerURL = "http://scores.example/resultsheet.php";
    String  Name = "Player";
    /**
     * Sent as the playerID form field; load() sets it from the "ID" preference.
     */
    String PlayerID = "0";

    /**
     * Tappable hole rows; each opens the score dialog for its own hole.
     */
    LinearLayout LOne, LTwo, LThree, LFour, LFive, LSix, LSeven, LEight, LNine;
    /**
     * Per-hole score displays, plus Out, which shows the running total after every confirmed
     * entry.
     */
    TextView scoreOne, scoreTwo, scoreThree, scoreFour, scoreFive, scoreSix, scoreSeven, scoreEight, scoreNine, Out;
    TextView Cat;
    ProgressBar progressBar;

    /**
     * Set to true when the submit sheet opens and back to false when it is cancelled.
     */
    private boolean showing;
    private ChipNavigationBar chipNavigationBar;
    ExtendedFloatingActionButton Submit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view model is scoped to this fragment.
        homeViewModel =  ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home2, container, false);

        // The progress bar stays hidden until a submission starts, and InsertData hides it again
        // when the request ends.
        progressBar = root.findViewById(R.id.progressBar);
        Cat = root.findViewById(R.id.cat);
        progressBar.setVisibility(View.GONE);

        Submit = root.findViewById(R.id.submit);
        // load() must run after Cat is bound, because it writes the stored category into it. It
        // also fills initialres, handicap and PlayerID before any dialog can call SumTotal.
        load();

        // Opens the confirmation sheet; nothing is sent until the sheet's own confirm button is
        // pressed.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submit();

            }
        });


        LOne = root.findViewById(R.id.one);
        LTwo = root.findViewById(R.id.two);
        LThree = root.findViewById(R.id.three);
        LFour = root.findViewById(R.id.four);
        LFive = root.findViewById(R.id.five);
        LSix = root.findViewById(R.id.six);
        LSeven = root.findViewById(R.id.seven);
        LEight = root.findViewById(R.id.eight);
        LNine = root.findViewById(R.id.nine);

        scoreOne = root.findViewById(R.id.score1);
        scoreTwo  = root.findViewById(R.id.score2);
        scoreThree  = root.findViewById(R.id.score3);
        scoreFour  = root.findViewById(R.id.score4);
        scoreFive  = root.findViewById(R.id.score5);
        scoreSix  = root.findViewById(R.id.score6);
        scoreSeven  = root.findViewById(R.id.score7);
        scoreEight  = root.findViewById(R.id.score8);
        scoreNine  = root.findViewById(R.id.score9);

        Out = root.findViewById(R.id.outtotal);

        // Each row routes to its own MethodHole* method. The nine methods differ only in the
        // field, the display and the preference key they touch.
        LOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              MethodHoleOne();
            }
        });
        LTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodHoleTwo();
            }
        });
        LThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodHoleThree();
            }
        });
        LFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodHoleFour();
            }
        });
        LFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodHoleFive();
            }
        });
        LSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodHoleSix();
            }
        });
        LSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodHoleSeven();
            }
        });
        LEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodHoleEight();
            }
        });
        LNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodHoleNine();
            }
        });

        return root;
    }


    /**
     * Builds a fresh dialog on each call, so repeated taps open independent dialogs. A blank entry
     * shows a toast and leaves the dialog open. Any other entry becomes holeOne, is shown in
     * scoreOne, is folded into the total, and is saved under "ten".
     */
    public void MethodHoleOne(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only emptiness is checked here; the text must still be an integer for SumTotal's
                // parse to succeed.
                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeOne =  input.getText().toString();
                    scoreOne.setText(holeOne);
                    // The total is recomputed and committed before this hole's own value is saved,
                    // so "total" already includes it when the hole key is written.
                    SumTotal();




                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    // Hole one of this screen is stored as "ten". Holes one to nine here map to
                    // keys "ten" through "eighteen", which submit() shows as scores 10 to 18.
                    editor.putString("ten", holeOne);

                    // commit() writes synchronously, so the value is persisted before the dialog
                    // closes.
                    editor.commit();

                    scores.dismiss();
                }


            }
        });

        // Shown without waiting; the listener above runs later, on each confirm tap.
        scores.show();

    }

    /**
     * Same flow as MethodHoleOne, using holeTwo, scoreTwo and the "eleven" key.
     */
    public void MethodHoleTwo(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeTwo =  input.getText().toString();

                    scoreTwo.setText(holeTwo);
                    SumTotal();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();


                    editor.putString("eleven", holeTwo);

                    editor.commit();

                    scores.dismiss();
                }


            }
        });

        scores.show();

    }


    /**
     * Same flow as MethodHoleOne, using holeThree, scoreThree and the "twelve" key.
     */
    public void MethodHoleThree(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeThree =  input.getText().toString();
                    scoreThree.setText(holeThree);
                    SumTotal();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("twelve", holeThree);



                    editor.commit();
                    scores.dismiss();
                }


            }
        });

        scores.show();

    }

    /**
     * Same flow as MethodHoleOne, using holeFour, scoreFour and the "thirteen" key.
     */
    public void MethodHoleFour(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeFour =  input.getText().toString();
                    scoreFour.setText(holeFour);
                    SumTotal();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("thirteen", holeFour);


                    editor.commit();
                    scores.dismiss();
                }


            }
        });

        scores.show();

    }

    /**
     * Same flow as MethodHoleOne, using holeFive, scoreFive and the "fourteen" key.
     */
    public void MethodHoleFive(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeFive =  input.getText().toString();
                    scoreFive.setText(holeFive);
                    SumTotal();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("fourteen", holeFive);


                    editor.commit();

                    scores.dismiss();
                }


            }
        });

        scores.show();

    }

    /**
     * Same flow as MethodHoleOne, using holeSix, scoreSix and the "fifteen" key.
     */
    public void MethodHoleSix(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeSix =  input.getText().toString();
                    scoreSix.setText(holeSix);
                    SumTotal();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("fifteen", holeSix);


                    editor.commit();

                    scores.dismiss();
                }


            }
        });

        scores.show();

    }

    /**
     * Same flow as MethodHoleOne, using holeSeven, scoreSeven and the "sixteen" key.
     */
    public void MethodHoleSeven(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeSeven =  input.getText().toString();
                    scoreSeven.setText(holeSeven);
                    SumTotal();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("sixteen", holeSeven);


                    editor.commit();
                    scores.dismiss();
                }


            }
        });

        scores.show();

    }

    /**
     * Same flow as MethodHoleOne, using holeEight, scoreEight and the "seventeen" key.
     */
    public void MethodHoleEight(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeEight =  input.getText().toString();
                    scoreEight.setText(holeEight);
                    SumTotal();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("seventeen", holeEight);


                    editor.commit();
                    scores.dismiss();
                }


            }
        });

        scores.show();

    }

    /**
     * Same flow as MethodHoleOne, using holeNine, scoreNine and the "eighteen" key.
     */
    public void MethodHoleNine(){


        final Dialog scores = new Dialog(getActivity());
        scores.setContentView(R.layout.score_dialog);
        scores.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText input = scores.findViewById(R.id.editscore);


        Button confirm = scores.findViewById(R.id.savescore);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (input.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Score is blank ", Toast.LENGTH_LONG).show();
                }

                else {


                    holeNine =  input.getText().toString();
                    scoreNine.setText(holeNine);
                    SumTotal();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("eighteen", holeNine);

                    editor.commit();
                    scores.dismiss();
                }


            }
        });

        scores.show();

    }


    /**
     * Recomputes the total from the nine hole fields, shows it in Out and commits it as "total".
     * Each MethodHole* confirm handler calls it after storing its hole's value.
     */
    public void SumTotal(){

        // Every hole string, plus initialres and handicap, must be a decimal int, since
        // Integer.parseInt accepts nothing else.
        int one = Integer.parseInt(holeOne);
        int two = Integer.parseInt(holeTwo);
        int three = Integer.parseInt(holeThree);
        int four = Integer.parseInt(holeFour);
        int five = Integer.parseInt(holeFive);
        int six = Integer.parseInt(holeSix);
        int seven = Integer.parseInt(holeSeven);
        int eight = Integer.parseInt(holeEight);
        int nine = Integer.parseInt(holeNine);

        // Example: initialres 40, holes 4, 5, 3, 4, 4, 5, 3, 4, 4 (sum 36) and handicap 10 give 40
        // + 36 - 10 = 66, which is shown and saved as "66". Holes not yet entered count as 0.
        int init = Integer.parseInt(initialres);
        int hc = Integer.parseInt(handicap);


        // running total: earlier result plus these nine holes, minus the handicap
        total = String.valueOf(init+one+two+three+four+five+six+seven+eight+nine-hc);
        Out.setText(total);

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedpreferences.edit();

        // Persisted so that submit() reads the latest total from preferences rather than from the
        // field.
        editor.putString("total",total);

        editor.commit();



    }

    /**
     * Fallback text for any preference that has not been stored.
     */
    public static final String DEFAULT = "N/A";

    /**
     * Reads the stored base result, handicap, player id and category. onCreateView calls it once,
     * so later changes to those preferences are not picked up until the view is created again.
     */
    public void load(){


        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                Context.MODE_PRIVATE);

        // initialres falls back to "0", unlike the other values here, which fall back to DEFAULT.
        initialres = sharedpreferences.getString("initialres", "0");
        handicap = sharedpreferences.getString("handicap", DEFAULT);
        PlayerID = sharedpreferences.getString("ID", DEFAULT);
        Cat.setText(sharedpreferences.getString("category", DEFAULT));

    }

    /**
     * Posts player and result as form fields from a background AsyncTask, then reports the outcome
     * with a toast when it finishes.
     */
    public void InsertData(final String player, final String result){
        // Captured up front, so the toast in onPostExecute uses the application context instead of
        // calling getActivity() later.
        final Context context = getActivity().getApplicationContext();
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            /**
             * The varargs passed to execute are ignored; the values come from the enclosing
             * method's final parameters.
             */
            @Override
            protected String doInBackground(String... params) {

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("playerID", player));
                nameValuePairs.add(new BasicNameValuePair("result", result));

                // A new client is created for each submission, and its connection manager is shut
                // down in the finally block on both paths.
                HttpClient httpClient = new DefaultHttpClient();
                try {
                    HttpPost httpPost = new HttpPost(ServerURL);

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    // Success means only that execute returned without an IOException; the
                    // response status and body are not read.
                    httpClient.execute(httpPost);


                } catch (IOException e) {
                    // The finally block still runs before this value is returned.
                    return "update_failed";
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
                return "update_success";
            }


            /**
             * Runs on the main thread after doInBackground, so it can touch views. It picks the
             * toast text from the returned marker string and hides the progress bar.
             */
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                Toast.makeText(context, result.equals("update_success") ? "Scores Submitted" : "Scores not submitted", Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);

            }
        }

        // Starts the task; onPostExecute later hides the progress bar that submit's confirm
        // handler shows.
        new SendPostReqAsyncTask().execute(player, result);

    }

    /**
     * Builds a bottom sheet summarising eighteen stored hole scores and the total. Everything is
     * read fresh from preferences on each call.
     */
    public void submit() {
        showing = true;
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.confirm_submit, null);
        final BottomSheetBehavior behavior;

        TextView scr1 = dialogView.findViewById(R.id.scr1);
        TextView scr2 = dialogView.findViewById(R.id.scr2);
        TextView scr3 = dialogView.findViewById(R.id.scr3);
        TextView scr4 = dialogView.findViewById(R.id.scr4);
        TextView scr5 = dialogView.findViewById(R.id.scr5);
        TextView scr6 = dialogView.findViewById(R.id.scr6);
        TextView scr7 = dialogView.findViewById(R.id.scr7);
        TextView scr8 = dialogView.findViewById(R.id.scr8);
        TextView scr9 = dialogView.findViewById(R.id.scr9);

        TextView scr10 = dialogView.findViewById(R.id.scr10);
        TextView scr11 = dialogView.findViewById(R.id.scr11);
        TextView scr12 = dialogView.findViewById(R.id.scr12);
        TextView scr13 = dialogView.findViewById(R.id.scr13);
        TextView scr14 = dialogView.findViewById(R.id.scr14);
        TextView scr15 = dialogView.findViewById(R.id.scr15);
        TextView scr16 = dialogView.findViewById(R.id.scr16);
        TextView scr17 = dialogView.findViewById(R.id.scr17);
        TextView scr18 = dialogView.findViewById(R.id.scr18);


        TextView disp = dialogView.findViewById(R.id.display);
        View back = dialogView.findViewById(R.id.back);
        Button confirm = dialogView.findViewById(R.id.confirm);

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyData",
                Context.MODE_PRIVATE);

        // Keys "one" to "nine" are only read in this class, while this screen writes "ten" to
        // "eighteen". Any key not yet stored shows DEFAULT.
        scr1.setText(sharedpreferences.getString("one", DEFAULT));
        scr2.setText(sharedpreferences.getString("two", DEFAULT));
        scr3.setText(sharedpreferences.getString("three", DEFAULT));
        scr4.setText(sharedpreferences.getString("four", DEFAULT));
        scr5.setText(sharedpreferences.getString("five", DEFAULT));
        scr6.setText(sharedpreferences.getString("six", DEFAULT));
        scr7.setText(sharedpreferences.getString("seven", DEFAULT));
        scr8.setText(sharedpreferences.getString("eight", DEFAULT));
        scr9.setText(sharedpreferences.getString("nine", DEFAULT));

        // Comes from the "total" preference, falling back to initialres when no hole has been
        // confirmed yet. This value, not the total field, is what gets submitted.
        String result = sharedpreferences.getString("total", initialres);


        scr10.setText(sharedpreferences.getString("ten", DEFAULT));
        scr11.setText(sharedpreferences.getString("eleven", DEFAULT));
        scr12.setText(sharedpreferences.getString("twelve", DEFAULT));
        scr13.setText(sharedpreferences.getString("thirteen", DEFAULT));
        scr14.setText(sharedpreferences.getString("fourteen", DEFAULT));
        scr15.setText(sharedpreferences.getString("fifteen", DEFAULT));
        scr16.setText(sharedpreferences.getString("sixteen", DEFAULT));
        scr17.setText(sharedpreferences.getString("seventeen", DEFAULT));
        scr18.setText(sharedpreferences.getString("eighteen", DEFAULT));

        // Example: result "66" and handicap "10" display as TOTAL SCORE :66 [handicap-10].
        disp.setText("TOTAL SCORE :"+result +" [handicap-"+handicap+"]");

       // Confirm does not dismiss the sheet; each tap starts another InsertData request and shows
       // the progress bar again.
       confirm.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               InsertData(PlayerID, result );
               progressBar.setVisibility(View.VISIBLE);

           }
       });

        // Back dismisses the sheet without sending anything.
        back.setOnClickListener((view) -> dialog.dismiss());

        dialog.setContentView(dialogView);
        // dialogView has a parent only after setContentView, so this lookup must follow it.
        behavior = BottomSheetBehavior.from((View) dialogView.getParent());


        // Once the sheet is shown, its content height is known, and the peek height is set to it
        // so the collapsed sheet shows all of the content.
        dialog.setOnShowListener((dialogInterface) -> behavior.setPeekHeight(dialogView.getHeight()));
        // Resets showing on cancel. Dismissing through the back view calls dismiss() rather than
        // cancel, so it does not run this listener.
        dialog.setOnCancelListener((dialogInterface) -> showing = false);

        // Lets the system back key cancel the sheet, which triggers the cancel listener above.
        dialog.setCancelable(true);

        dialog.show();
    }


}
