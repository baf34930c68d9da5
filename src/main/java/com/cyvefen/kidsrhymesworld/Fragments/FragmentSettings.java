/*
 * Lets the user choose between a fixed main theme and a custom colour from a picker dialog. Both
 * choices write the theme, toolbar and status bar colours into static Constance fields, set
 * Constance.checkFragment, and start ActivityHome, so screens that read these fields in onResume
 * repaint. While the user drags, the picker keeps selectedcolour, the hex label and a swatch in
 * step. Only Choose copies selectedcolour into Constance; Cancel resets the picker and leaves
 * Constance unchanged.
 */
package com.cyvefen.kidsrhymesworld.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyvefen.kidsrhymesworld.Activities.ActivityHome;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import java.util.Locale;

import top.defaults.colorpicker.ColorObserver;
import top.defaults.colorpicker.ColorPickerView;

public class FragmentSettings extends Fragment {

    View view;

    LinearLayout ll_main_theame, ll_diffrent_theame, ll_colorbox;
    Context context;
    LinearLayout ll_settingbackground;

    ColorPickerView colorPicker;
    int selectedcolour;

    TextView tv_colorcode;

    TextView tv_cancel, tv_choose;
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_settings, container, false);
        context = getContext();
        init();


        ll_main_theame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A toolbar colour of 0 is the main-theme marker; ActivityWebLink and
                // FragmentAboutUs test for 0 to use the gradient drawable instead of a flat
                // colour.
                Constance.selected_theamecolor = Color.parseColor("#9ADBAE08");
                Constance.selected_statusbarcolor = Color.parseColor("#DBAE08");
                Constance.selected_toolbarcolor = 0;

                Snackbar.make(view, "Main Theme Selected", Snackbar.LENGTH_LONG).show();
                Constance.checkFragment = "Fragment_Setting";

                startActivity(new Intent(context, ActivityHome.class));


            }
        });


        ll_diffrent_theame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDailog();

            }
        });


        return view;
    }

    /**
     * Pulls out each channel and formats it as "0x" followed by two uppercase hex digits each for
     * alpha, red, green and blue. For example, 0x7F313C93 gives "0x7F313C93".
     */
    private String colorHex(int colour) {
        final int alpha = Color.alpha(colour);
        final int red = Color.red(colour);
        final int blue = Color.blue(colour);
        final int green = Color.green(colour);

        return String.format(Locale.getDefault(), "0x%02X%02X%02X%02X", alpha, red, green, blue);
    }


    /**
     * Finds only the views in the fragment layout; the dialog's views are found in showDailog each
     * time it runs.
     */
    void init() {

        ll_diffrent_theame = view.findViewById(R.id.ll_diffrent_theame);

        ll_settingbackground = view.findViewById(R.id.ll_settingbackground);
        ll_main_theame = view.findViewById(R.id.ll_main_theame);
    }


    /**
     * Builds a new dialog and picker on each call and reassigns the view fields, so the listeners
     * always act on the latest dialog. dialog is assigned before show(), so it is set by the time
     * any button can be clicked.
     */
    public void showDailog() {

        final AlertDialog.Builder builder =
                new AlertDialog.Builder(context);

        View customLayout = getLayoutInflater().inflate(R.layout.dailog_colourpicker, null);
        builder.setView(customLayout);
        tv_choose = customLayout.findViewById(R.id.tv_choose);
        tv_cancel = customLayout.findViewById(R.id.tv_cancel);
        tv_colorcode = customLayout.findViewById(R.id.tv_colorcode);
        colorPicker = customLayout.findViewById(R.id.colorPicker);
        ll_colorbox = customLayout.findViewById(R.id.ll_colorbox);

        colorPicker.setEnabledBrightness(true);
        colorPicker.setEnabledAlpha(true);
        // With this set to false, the observer gets colours while the finger moves, not only when
        // it lifts.
        colorPicker.setOnlyUpdateOnTouchEventUp(false);
        // The same initial colour is set on the picker, the label, the swatch and selectedcolour.
        // Keep the four literals in step.
        colorPicker.setInitialColor(0x7F313C93);
        selectedcolour = 0x7F313C93;

        tv_colorcode.setText(colorHex(0x7F313C93));

        ll_colorbox.setBackgroundColor(0x7F313C93);


        colorPicker.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {

                // selectedcolour starts at the initial colour and follows each picked colour.
                selectedcolour = color;

                tv_colorcode.setText(colorHex(color));

                ll_colorbox.setBackgroundColor(color);

            }
        });


        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Constance.selected_theamecolor = selectedcolour;
                // The custom colour serves as both the theme and the toolbar colour. A pick of 0,
                // fully transparent black, equals the main-theme marker, so toolbars would show
                // the gradient.
                Constance.selected_toolbarcolor = selectedcolour;
                Constance.selected_statusbarcolor = Color.parseColor("#BF0E0D0D");

                Constance.checkFragment = "Fragment_Setting";

                dialog.dismiss();
                startActivity(new Intent(context, ActivityHome.class));

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker is reset before the dialog closes; neither selectedcolour nor
                // Constance is written on this path.
                colorPicker.reset();
                dialog.dismiss();

            }
        });


        dialog = builder.create();
        dialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints the settings background from the stored theme colour each time the fragment
        // resumes.
        ll_settingbackground.setBackgroundColor(Constance.selected_theamecolor);

    }
}
