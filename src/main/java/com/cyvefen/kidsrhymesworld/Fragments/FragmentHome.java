/*
 * Fills a two-column grid with the fixed rhyme list from rymesList through AdapterHomeRhymes. On
 * each resume it sets the grid background from the theme colour in Constance. rymesList builds a
 * new list each time it is called. Its order decides the position each cell sends when tapped.
 */
package com.cyvefen.kidsrhymesworld.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvefen.kidsrhymesworld.Adapters.AdapterHomeRhymes;
import com.cyvefen.kidsrhymesworld.Model.ModelRymesList;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import java.util.ArrayList;

public class FragmentHome extends Fragment {

    View view;

    RecyclerView rv_home;
    Context context;

    AdapterHomeRhymes adapterHomeRhymes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragmenthome, container, false);
        context = getContext();
        init();

        // With two columns, the 23 entries fill 12 rows, and the last row holds a single cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rv_home.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that its own size does not depend on the adapter contents.
        rv_home.setHasFixedSize(true);
        adapterHomeRhymes = new AdapterHomeRhymes(context, rymesList());
        rv_home.setAdapter(adapterHomeRhymes);

        return view;
    }


    void init() {

        rv_home = view.findViewById(R.id.rv_home);

    }


    /**
     * Static, and returns a fresh list on each call. Indexes run from 0 to 22 in the order added,
     * and each entry pairs a title with a drawable resource id. Reordering these lines changes the
     * position that AdapterHomeRhymes sends for each rhyme.
     */
    public static ArrayList<ModelRymesList> rymesList() {

        ArrayList<ModelRymesList> data = new ArrayList<>();

        data.add(new ModelRymesList("One Two Buckle My Shoe", R.drawable.one_two_bucklemyshoe));
        data.add(new ModelRymesList("Pussy Cat, Pussy Cat", R.drawable.pussy_cat));
        data.add(new ModelRymesList("Old MacDonald Had a Farm", R.drawable.old_mac_donald));
        data.add(new ModelRymesList("Peter Peter Pumpkin Eater", R.drawable.peter_peter_pumpkin));
        data.add(new ModelRymesList("Ring a Ring o’ Roses", R.drawable.ringa_ringa_roses_new));
        data.add(new ModelRymesList("Rain, Rain, Go Away", R.drawable.rain_rain_goaway));
        data.add(new ModelRymesList("Teddy Bear", R.drawable.teddy_bear));
        data.add(new ModelRymesList("Baa, Baa, Black Sheep", R.drawable.baa_baa_black_sheep));
        data.add(new ModelRymesList("Humpty Dumpty", R.drawable.humpty_dumpty));
        data.add(new ModelRymesList("Jack and Jill", R.drawable.jack_and_jill));
        data.add(new ModelRymesList("Twinkle Twinkle Little Star", R.drawable.twinkle_twinkle_little_star));
        data.add(new ModelRymesList("Johny Johny Yes Papa", R.drawable.johny_johny_yes_papa));
        data.add(new ModelRymesList("London Bridge Is Falling Down", R.drawable.london_bridge));
        data.add(new ModelRymesList("Mary Had a Little Lamb", R.drawable.mary_had_a_little_lamb));
        data.add(new ModelRymesList("Itsy bitsy Spider", R.drawable.itsy_bitsy_spider));
        data.add(new ModelRymesList("Hickory Dickory Dock", R.drawable.hinkory_dickory_dock));
        data.add(new ModelRymesList("Five Little Ducks", R.drawable.five_little_ducks));
        data.add(new ModelRymesList("I’m a Little Teapot", R.drawable.im_little_teapot));
        data.add(new ModelRymesList("Chubby Cheeks", R.drawable.chubby_cheeks));
        data.add(new ModelRymesList("Three Blind Mice", R.drawable.three_blind_mice));
        data.add(new ModelRymesList("Goosey Goosey Gander", R.drawable.goosey_goosey_gander));
        data.add(new ModelRymesList("This Is The Way", R.drawable.this_is_the_way_we_getdressed));
        data.add(new ModelRymesList("The Grand Old Duke of York", R.drawable.the_grand_old_duke_of_york));


        return data;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The colour is compared as an int against the same string FragmentSettings uses for the
        // main theme. That main theme gets a white grid background, while any other theme colour,
        // including a custom pick, is used directly.
        if (Constance.selected_theamecolor == Color.parseColor("#9ADBAE08")) {

            rv_home.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        } else {
            rv_home.setBackgroundColor(Constance.selected_theamecolor);
        }
    }


}
