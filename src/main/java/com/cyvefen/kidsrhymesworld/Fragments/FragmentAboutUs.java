/*
 * Shows the about text, the email address and the web link from Constance, and repaints its
 * background from the theme on each resume. Tapping the email opens an email composer addressed to
 * Constance.emailId. Tapping the link opens ActivityWebLink, which loads the same
 * Constance.webLink.
 */
package com.cyvefen.kidsrhymesworld.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cyvefen.kidsrhymesworld.Activities.ActivityWebLink;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

public class FragmentAboutUs extends Fragment {

    View view;

    TextView tv_aboutus, tv_email, tv_weblink;
    Context context;
    LinearLayout ll_aboutusbackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view must be inflated and init run before the setText calls, because those use the
        // fields that init assigns from this view.
        view = inflater.inflate(R.layout.fragment_aboutus, container, false);

        context = getContext();
        init();

        tv_aboutus.setText(Constance.aboutUs);
        tv_email.setText(Constance.emailId);
        tv_weblink.setText(Constance.webLink);


        tv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mailto: selector limits the chooser to email apps, while the ACTION_SEND
                // intent carries the recipient. With no matching app, a message says so.
                Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
                emailSelectorIntent.setData(Uri.parse("mailto:"));

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{Constance.emailId});

                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                emailIntent.setSelector(emailSelectorIntent);


                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show();
                }


            }
        });


        tv_weblink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(context, ActivityWebLink.class));

            }
        });


        return view;
    }


    /**
     * Looks views up in the inflated view, so it can only run after onCreateView has assigned
     * view.
     */
    void init() {
        tv_aboutus = view.findViewById(R.id.tv_aboutus);
        tv_email = view.findViewById(R.id.tv_email);
        tv_weblink = view.findViewById(R.id.tv_weblink);

        ll_aboutusbackground = view.findViewById(R.id.ll_aboutusbackground);

    }

    @Override
    public void onResume() {
        super.onResume();


        // A toolbar colour of 0 marks the main theme and gets the gradient drawable; any other
        // value is used as a flat colour.
        if (Constance.selected_toolbarcolor == 0) {

            ll_aboutusbackground.setBackgroundResource(R.drawable.gradientbackgroundtheme);

        } else {
            ll_aboutusbackground.setBackgroundColor(Constance.selected_toolbarcolor);
        }
    }
}
