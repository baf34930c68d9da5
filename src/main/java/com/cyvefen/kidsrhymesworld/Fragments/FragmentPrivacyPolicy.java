/*
 * Shows the privacy policy text from Constance. On each resume it paints its container with the
 * current theme colour, so a colour chosen in the settings takes effect when the fragment is shown
 * again.
 */
package com.cyvefen.kidsrhymesworld.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

public class FragmentPrivacyPolicy extends Fragment {

    View view;
    Context context;
    TextView tv_privacypolicy;
    LinearLayout ll_privacypolicybackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_privacypolicy, container, false);

        context = getContext();
        init();


        tv_privacypolicy.setText(Constance.privacypolicy);


        return view;
    }

    void init() {
        tv_privacypolicy = view.findViewById(R.id.tv_privacypolicy);

        ll_privacypolicybackground = view.findViewById(R.id.ll_privacypolicybackground);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The theme colour is applied directly, with no special case for the main theme as the
        // other screens have.
        ll_privacypolicybackground.setBackgroundColor(Constance.selected_theamecolor);

    }
}
