package brilatro.scorecard.ui.home;

import static android.content.Context.MODE_PRIVATE;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.scorecard.R;

/**
 * Nine-hole score card. Each hole row opens a dialog, shows the score, saves it under its own key
 * in "MyData", and keeps a running total in Out.
 */
public class HomeFragment extends Fragment {

    private  HomeViewModel homeViewModel;
    private ChipNavigationBar chipNavigationBar;
    ExtendedFloatingActionButton Next;
    TextView Cat;
    TextView Out;
    //holes
    LinearLayout LOne;
    LinearLayout LTwo;
    LinearLayout LThree;
    LinearLayout LFour;
    LinearLayout LFive;
    LinearLayout LSix;
    LinearLayout LSeven;
    LinearLayout LEight;
    LinearLayout LNine;
    //score
    TextView scoreOne;
    TextView scoreTwo;
    TextView scoreThree;
    TextView scoreFour;
    TextView scoreFive;
    TextView scoreSix;
    TextView scoreSeven;
    TextView scoreEight;
    TextView scoreNine;
    //gets
    String holeOne = "0";
    String holeTwo = "0";
    String holeThree = "0";
    String holeFour = "0";
    String holeFive = "0";
    String holeSix = "0";
    String holeSeven = "0";
    String holeEight = "0";
    String holeNine = "0";
    /**
     * Last computed sum of the nine holes, also saved as "initialres".
     */
    String total = "0";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);



        Next = root.findViewById(R.id.next);
        Cat = root.findViewById(R.id.cat);


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next swaps this screen for HomeFragment2 inside the R.id.home container.
                Fragment fr = new HomeFragment2();

                FragmentTransaction fm = getFragmentManager().beginTransaction();

                fm.replace(R.id.home,fr);
                // Adding to the back stack lets Back undo the replace and return to this screen.
                fm.addToBackStack(null);
                fm.commit();

            }
        });

        // load() uses Cat, so it has to run after Cat is found above.
        load();

        // all scores of the hole
        //hole findbyids
        LOne =root.findViewById(R.id.one);
        LTwo =root.findViewById(R.id.two);
        LThree =root.findViewById(R.id.three);
        LFour =root.findViewById(R.id.four);
        LFive =root.findViewById(R.id.five);
        LSix =root.findViewById(R.id.six);
        LSeven =root.findViewById(R.id.seven);
        LEight =root.findViewById(R.id.eight);
        LNine =root.findViewById(R.id.nine);


//score findbyids
        scoreOne = root.findViewById(R.id.score1);
        scoreTwo = root.findViewById(R.id.score2);
        scoreThree = root.findViewById(R.id.score3);
        scoreFour = root.findViewById(R.id.score4);
        scoreFive = root.findViewById(R.id.score5);
        scoreSix = root.findViewById(R.id.score6);
        scoreSeven = root.findViewById(R.id.score7);
        scoreEight= root.findViewById(R.id.score8);
        scoreNine = root.findViewById(R.id.score9);
        // SumTotal writes to Out, so it must be found before any save handler can fire.
        Out = root.findViewById(R.id.outtotal);

        // Listeners are set only after every row and score view is found, so a tap never reaches a
        // null view.
        LOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole one method
                MethodHoleOne();

            }
        });

        LTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole two method
                MethodHoleTwo();

            }
        });

        LThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole three method
                MethodHoleThree();

            }
        });

        LFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole four method
                MethodHoleFour();

            }
        });
        LFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole five method
                MethodHoleFive();

            }
        });

        LSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole six method
                MethodHoleSix();

            }
        });

        LSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole seven method
                MethodHoleSeven();

            }
        });

        LEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole eight method
                MethodHoleEight();

            }
        });
        LNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Calling Hole nine method
                MethodHoleNine();

            }
        });


        return root;
    }


    public  void load(){
        // "MyData" is the preferences file that also holds the hole keys and "initialres"; load
        // reads from it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyData",MODE_PRIVATE);

        // "default" is shown when no category has been stored yet.
        Cat.setText(sharedPreferences.getString("category","default"));


    }

    /**
     * Opens a score dialog for hole one. A new Dialog and EditText are built on each tap, so
     * earlier input is not shown again.
     */
    public void MethodHoleOne(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        // Clears the default window background so only the look of score_dialog is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank input only shows a toast and leaves the dialog open; only non-empty text
                // reaches the field, the view and the preferences.
                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // The field must be set before SumTotal runs, because SumTotal reads the
                    // fields, not the score views.
                    holeOne= score.getText().toString();
                    //setting to holescore text view
                    scoreOne.setText(holeOne);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    // commit() writes to disk before it returns, so the "one" key is stored by the
                    // time the dialog closes.
                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("one",holeOne);
                    //to save data in edit
                    edit.commit();

                    // The dialog is dismissed only on the save path, so a blank score keeps it on
                    // screen for another try.
                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }

    /**
     * Same flow as MethodHoleOne, writing holeTwo, scoreTwo and the "two" key.
     */
    public void MethodHoleTwo(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // Set before SumTotal for the same reason as in MethodHoleOne.
                    holeTwo= score.getText().toString();
                    //setting to holescore text view
                    scoreTwo.setText(holeTwo);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("two",holeTwo);
                    //to save data in edit
                    edit.commit();

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }
    /**
     * Same flow as MethodHoleOne, writing holeThree, scoreThree and the "three" key.
     */
    public void MethodHoleThree(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // Set before SumTotal for the same reason as in MethodHoleOne.
                    holeThree= score.getText().toString();
                    //setting to holescore text view
                    scoreThree.setText(holeThree);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("three",holeThree);
                    //to save data in edit
                    edit.commit();

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }
    /**
     * Same flow as MethodHoleOne, writing holeFour, scoreFour and the "four" key.
     */
    public void MethodHoleFour(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // Set before SumTotal for the same reason as in MethodHoleOne.
                    holeFour= score.getText().toString();
                    //setting to holescore text view
                    scoreFour.setText(holeFour);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("four",holeFour);
                    //to save data in edit
                    edit.commit();

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }
    /**
     * Same flow as MethodHoleOne, writing holeFive, scoreFive and the "five" key.
     */
    public void MethodHoleFive(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // Set before SumTotal for the same reason as in MethodHoleOne.
                    holeFive= score.getText().toString();
                    //setting to holescore text view
                    scoreFive.setText(holeFive);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("five",holeFive);
                    //to save data in edit
                    edit.commit();

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }
    /**
     * Same flow as MethodHoleOne, writing holeSix, scoreSix and the "six" key.
     */
    public void MethodHoleSix(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // Set before SumTotal for the same reason as in MethodHoleOne.
                    holeSix= score.getText().toString();
                    //setting to holescore text view
                    scoreSix.setText(holeSix);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("six",holeSix);
                    //to save data in edit
                    edit.commit();

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }
    /**
     * Same flow as MethodHoleOne, writing holeSeven, scoreSeven and the "seven" key.
     */
    public void MethodHoleSeven(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // Set before SumTotal for the same reason as in MethodHoleOne.
                    holeSeven= score.getText().toString();
                    //setting to holescore text view
                    scoreSeven.setText(holeSeven);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("seven",holeSeven);
                    //to save data in edit
                    edit.commit();

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }
    /**
     * Same flow as MethodHoleOne, writing holeEight, scoreEight and the "eight" key.
     */
    public void MethodHoleEight(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // Set before SumTotal for the same reason as in MethodHoleOne.
                    holeEight= score.getText().toString();
                    //setting to holescore text view
                    scoreEight.setText(holeEight);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("eight",holeEight);
                    //to save data in edit
                    edit.commit();

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }
    /**
     * Same flow as MethodHoleOne, writing holeNine, scoreNine and the "nine" key.
     */
    public void MethodHoleNine(){

        // creation of the dialog
        final Dialog dialog = new Dialog(getActivity());
        //inflates the widget

        dialog.setContentView(R.layout.score_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //assigning the variables
        final EditText score = dialog.findViewById(R.id.editscore);
        Button save  = dialog.findViewById(R.id.savescore);

        // onclickLisener for for save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (score.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),"Score is blank ",Toast.LENGTH_LONG).show();
                } else {
                    // Set before SumTotal for the same reason as in MethodHoleOne.
                    holeNine= score.getText().toString();
                    //setting to holescore text view
                    scoreNine.setText(holeNine);
                    //saving the score into sharedpreference
                    //Calling the total calculator Method
                    SumTotal();

                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefs.edit();

                    //editor to add data using key
                    edit.putString("nine",holeNine);
                    //to save data in edit
                    edit.commit();

                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }
    /**
     * Adds the nine hole scores, shows the sum in Out and stores it as "initialres" in the
     * "MyData" preferences. Callers must update the hole field first, because only the fields are
     * read here, not the score views.
     */
    public void SumTotal(){
        // Integer.parseInt needs every hole string to be a whole number, or it throws
        // NumberFormatException. Holes not yet scored still hold "0" and add nothing. For example,
        // holeOne "4", holeTwo "5" and the rest "0" give total "9".
        total = String.valueOf(Integer.parseInt(holeOne)+Integer.parseInt(holeTwo)+Integer.parseInt(holeThree)+Integer.parseInt(holeFour)+Integer.parseInt(holeFive)+Integer.parseInt(holeSix)+Integer.parseInt(holeSeven)+Integer.parseInt(holeEight)+Integer.parseInt(holeNine));
        Out.setText(total);

        // saving into shared pref
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyData", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPrefs.edit();

        // The total is kept as a String, the same type the hole scores are stored as.
        edit.putString("initialres",total);
        //to save data in edit
        edit.commit();
    }



}
