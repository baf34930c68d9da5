/*
 * Plays a single nursery rhyme chosen by index: it reads a title and an index from the launching
 * intent, shows the matching rhyme text, and loads the matching raw audio clip into one
 * MediaPlayer. The play, pause, forward, rewind and seek-bar controls all act on that one player.
 * While audio plays, a Handler loop copies the playback position into the seek bar every 500 ms,
 * and the seek bar's change listener turns that position into the elapsed-time label. The pause
 * button, the back arrow, the end of the track and onDestroy each remove that loop. Depending on a
 * shared ad setting, the screen also shows one of two banner types, and it reapplies shared theme
 * colours on every resume. init must run before anything touches a view, and the player must be
 * assigned by the index branches before any listener is attached to it.
 */
package com.cyvefen.kidsrhymesworld.Activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import java.util.concurrent.TimeUnit;

/**
 * All playback state sits in instance fields (player, handler, runnable and views), so every
 * anonymous listener created in onCreate reads and changes the same objects rather than copies.
 */
public class ActivitySingleRymes extends AppCompatActivity {


    /**
     * iv_play and iv_pause act as one toggle: every handler that shows one of them hides the
     * other, so at most one is visible after any click or completion.
     */
    ImageView iv_backarrow, iv_play, iv_forword, iv_rewind, iv_pause;
    LinearLayout ll_maincontent, ll_main_bg_singlerymes;
    /**
     * Taken from the "position" intent extra. The branches in onCreate match the values 0 to 22,
     * each to one rhyme text and one audio clip.
     */
    int position;
    /**
     * Taken from the "rymestittle" intent extra and shown in the header text view. It plays no
     * part in choosing the rhyme; only position does that.
     */
    String rymestittle;
    TextView tv_rymestittle, tv_poem, tv_playerduration, tv_playertotalduration;
    SeekBar seekBar;
    /**
     * Rhyme text chosen by the position branches in onCreate and written once to tv_poem after
     * them.
     */
    String poem;
    /**
     * Set to this activity at the start of onCreate, before any use. It serves as the Context for
     * MediaPlayer.create, the home intent and the code-built banner view.
     */
    Context context;
    // ad
    AdView mAdView;
    /**
     * Container that facebookBanner fills with a banner view built in code. The other ad path
     * hides it.
     */
    public RelativeLayout rl_facebook_banner;
    RelativeLayout rl_toolbar_singlerymes;
    /**
     * Created by the field initializer while the activity is constructed on the main thread, so
     * posted runnables run on the main looper and may change views such as the seek bar.
     */
    Handler handler = new Handler();
    /**
     * Assigned in onCreate only after a player exists, because its run method reads mediaPlayer
     * each time it runs.
     */
    Runnable runnable;
    /**
     * Set to the player that MediaPlayer.create returns for the chosen position. Listeners are
     * attached to it later in onCreate.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before init, since findViewById looks up ids in the layout
        // that is currently set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_rymes);
        context = ActivitySingleRymes.this;
        // init must finish before the ad setup, because both ad methods read mAdView and
        // rl_facebook_banner, which init looks up.
        init();
        // The string must equal "Ad Mob" exactly, case and space included; any other value, null
        // aside, selects the Facebook banner path.
        if (Constance.AdType.equals("Ad Mob")) {
            forAdvertice();
        } else {
            facebookBanner();
        }

        // getExtras is used without a check, so the starting intent has to carry an extras bundle
        // with both keys. A missing int key makes getInt return 0, which selects the first rhyme.
        rymestittle = getIntent().getExtras().getString("rymestittle");
        position = getIntent().getExtras().getInt("position");

        // Slides the main content in from the left when the screen opens; the back arrow uses the
        // same animation for its transition.
        ll_maincontent.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left));

        tv_rymestittle.setText(rymestittle);
        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the audio before going home, because starting the home screen does not
                // finish this one and playback would otherwise continue. The player is prepared
                // again and the play button shown, so play works when the user comes back.
                mediaPlayer.stop();
                mediaPlayer.prepareAsync();
                handler.removeCallbacks(runnable);
                iv_play.setVisibility(View.VISIBLE);
                iv_pause.setVisibility(View.GONE);
                Intent i = new Intent(context, ActivityHome.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });


        // pick the poem text and audio for the selected rhyme
        if (position == 0) {
            // Each rhyme is a separate if rather than else-if, so every test runs. Because
            // position is a single value, at most one branch matches. A new rhyme needs a branch
            // that sets both poem and mediaPlayer, since the code after the branches uses both.
            poem = "One, two,\nBuckle my shoe;\nThree, four,\nOpen at the door;\nFive, six,\nPick up sticks;\nSeven, eight,\nLay them straight:\nNine, ten,\nA big fat hen;\nEleven, twelve,\nDig and delve;\nThirteen, fourteen,\nMaids a-courting;\nFifteen, sixteen,\nMaids in the kitchen;\nSeventeen, eighteen,\nMaids in waiting\nNineteen, twenty,\nMy plate is empty.";
            // MediaPlayer.create returns a player that is already prepared, which is why
            // getDuration and start are later called on it without a separate prepare step.
            mediaPlayer = MediaPlayer.create(context, R.raw.one_two_buckle);
        }

        if (position == 1) {
            poem = "Pussy cat, pussy cat, where have you been?\n" +
                    "I’ve been down to London to visit the Queen.\n" +
                    "Pussy cat, pussy cat, what did you there?\n" +
                    "I frightened a little mouse, under her chair.";
            mediaPlayer = MediaPlayer.create(context, R.raw.pussy_cat);
        }

        if (position == 2) {
            poem = "Old MacDonald had a farm,\n" +
                    "Ee i ee i oh!\n" +
                    "And on that farm he had some ducks\n" +
                    "with a quack quack here,\n" +
                    "and a quack quack there,\n" +
                    "here a quack, there a quack\n" +
                    "everywhere a quack quack\n" +
                    "\n" +
                    "Old MacDonald had a farm\n" +
                    "Ee i ee i oh!\n" +
                    "Old MacDonald had a farm,\n" +
                    "Ee i ee i oh!\n" +
                    "And on that farm he had some pigs,\n" +
                    "Ee i ee i oh!\n" +
                    "With a oink-oink here,\n" +
                    "And a oink-oink there\n" +
                    "Here a oink, there a oink,\n" +
                    "Everywhere a oink-oink\n" +
                    "\n" +
                    "Old MacDonald had a farm\n" +
                    "Ee i ee i oh!\n" +
                    "Old MacDonald had a farm,\n" +
                    "Ee i ee i oh!\n" +
                    "And on that farm he had some cows,\n" +
                    "Ee i ee i oh!\n" +
                    "With a Moo Moo here,\n" +
                    "And a Moo Moo there,\n" +
                    "Here a Moo, there a Moo,\n" +
                    "Everywhere a Moo Moo\n" +
                    "\n" +
                    "Old MacDonald had a farm\n" +
                    "Ee i ee i oh!\n" +
                    "Old MacDonald had a farm,\n" +
                    "Ee i ee i oh!\n" +
                    "And on that farm he had some dogs,\n" +
                    "Ee i ee i oh!\n" +
                    "With a woof-woof here,\n" +
                    "And a woof-woof-woof there\n" +
                    "Here a woof, there a woof,\n" +
                    "Everywhere a woof-woof\n" +
                    "\n" +
                    "Old MacDonald had a farm\n" +
                    "Ee i ee i oh!\n" +
                    "Old MacDonald had a farm,\n" +
                    "Ee i ee i oh!\n" +
                    "And on that farm he had some cats,\n" +
                    "Ee i ee i oh!\n" +
                    "With a meow- meow here,\n" +
                    "And a meow -meow there\n" +
                    "Here a meow , there a meow ,\n" +
                    "Everywhere a meow -meow\n" +
                    "\n" +
                    "Old MacDonald had a farm,\n" +
                    "Ee i ee i oh!\n" +
                    "Old MacDonald had a farm,\n" +
                    "Ee i ee i oh!\n" +
                    "And on that farm he had some horses,\n" +
                    "Ee i ee i oh!\n" +
                    "With a neigh-heigh here,\n" +
                    "And a neigh-heigh there\n" +
                    "Here a neigh, there a neigh,\n" +
                    "Everywhere a neigh-neigh\n" +
                    "Old MacDonald had a farm,\n" +
                    "Ee i ee i oh!";
            mediaPlayer = MediaPlayer.create(context, R.raw.old_macdonald_new);
        }
        if (position == 3) {
            poem = "Peter, Peter pumpkin eater,\n" +
                    "Had a wife but couldn’t keep her;\n" +
                    "He put her in a pumpkin shell\n" +
                    "And there he kept her very well.\n" +
                    "Peter, Peter pumpkin eater,\n" +
                    "Had another and didn’t love her;\n" +
                    "Peter learned to read and spell,\n" +
                    "And then he loved her very well.";
            mediaPlayer = MediaPlayer.create(context, R.raw.peter_peter);

        }

        if (position == 4) {
            // The final "\n" plus an empty literal leaves a blank line at the end of the displayed
            // text; the empty string adds no characters.
            poem = "A ring, a ring o’ roses,\n" +
                    "A pocket full of posies;\n" +
                    "Atishoo, atishoo,\n" +
                    "We all fall down.\n" +
                    "\n" +
                    "";
            mediaPlayer = MediaPlayer.create(context, R.raw.ring_a_ring);
        }
        if (position == 5) {
            poem = "Rain, rain,\n" +
                    "go away.\n" +
                    "Come again another day.\n" +
                    "DADDY wants to play.\n" +
                    "Rain, rain, go away.\n" +
                    "\n" +
                    "Rain, rain,\n" +
                    "go away.\n" +
                    "Come again another day.\n" +
                    "MOMMY wants to play.\n" +
                    "Rain, rain, go away.\n" +
                    "\n" +
                    "Rain, rain,\n" +
                    "go away.\n" +
                    "Come again another day.\n" +
                    "BROTHER wants to play.\n" +
                    "Rain, rain, go away.\n" +
                    "\n" +
                    "Rain, rain,\n" +
                    "go away.\n" +
                    "Come again another day.\n" +
                    "SISTER wants to play.\n" +
                    "Rain, rain, go away.\n" +
                    "\n" +
                    "Rain, rain,\n" +
                    "go away.\n" +
                    "Come again another day.\n" +
                    "BABY wants to play.\n" +
                    "Rain, rain, go away.\n" +
                    "\n" +
                    "Rain, rain,\n" +
                    "go away.\n" +
                    "Come again another day.\n" +
                    "ALL THE FAMILY wants to play.\n" +
                    "Rain, rain, go away.";
            mediaPlayer = MediaPlayer.create(context, R.raw.rain_rain);
        }
        if (position == 6) {
            poem = "Teddy bear, teddy bear,\n" +
                    "Turn around!\n" +
                    "Teddy bear, teddy bear,\n" +
                    "Touch the ground!\n" +
                    "Teddy bear, teddy bear,\n" +
                    "Jump up high!\n" +
                    "Teddy bear, teddy bear,\n" +
                    "Touch the sky!\n" +
                    "\n" +
                    "Teddy bear, teddy bear,\n" +
                    "Bend down low!\n" +
                    "Teddy bear, teddy bear,\n" +
                    "Touch you toes!\n" +
                    "Teddy bear, teddy bear,\n" +
                    "Turn out the light!\n" +
                    "Teddy bear, teddy bear,\n" +
                    "Say good night!";
            mediaPlayer = MediaPlayer.create(context, R.raw.teddy_bear);
        }

        if (position == 7) {
            poem = "Baa, baa, black sheep,\n" +
                    "Have you any wool?\n" +
                    "Yes, sir, yes, sir,\n" +
                    "Three bags full;\n" +
                    "One for the master,\n" +
                    "And one for the dame,\n" +
                    "And one for the little boy\n" +
                    "Who lives down the lane.";

            mediaPlayer = MediaPlayer.create(context, R.raw.baa_baa_black_sheap);
        }

        if (position == 8) {
            poem = "Humpty Dumpty sat on a wall,\n" +
                    "Humpty Dumpty had a great fall.\n" +
                    "All the king’s horses and all the king’s men\n" +
                    "Couldn’t put Humpty together again.";
            mediaPlayer = MediaPlayer.create(context, R.raw.humpty_dumpty);
        }
        if (position == 9) {
            poem = "Jack and Jill went up the hill\n" +
                    "To fetch a pail of water.\n" +
                    "Jack fell down and broke his crown,\n" +
                    "And Jill came tumbling after.\n" +
                    "Up Jack got, and home did trot\n" +
                    "As fast as he could caper;\n" +
                    "He went to Bed to mend his head\n" +
                    "With vinegar and brown paper.";

            mediaPlayer = MediaPlayer.create(context, R.raw.jack_and_jill);

        }
        if (position == 10) {
            poem = "Twinkle, twinkle, little star\n" +
                    "How I wonder what you are\n" +
                    "Up above the world so high\n" +
                    "Like a diamond in the sky\n" +
                    "Twinkle, twinkle little star\n" +
                    "How I wonder what you are";
            mediaPlayer = MediaPlayer.create(context, R.raw.twinkle_twinkle);

        }
        if (position == 11) {
            poem = "Johny, Johny!\n" +
                    "Yes, Papa\n" +
                    "Eating sugar?\n" +
                    "No, Papa\n" +
                    "Telling lies?\n" +
                    "No, Papa\n" +
                    "Open your mouth!\n" +
                    "Ha! Ha! Ha!";
            mediaPlayer = MediaPlayer.create(context, R.raw.johny_johny);
        }
        if (position == 12) {
            poem = "London Bridge is falling down,\n" +
                    "Falling down, falling down.\n" +
                    "London Bridge is falling down,\n" +
                    "My fair lady.\n" +
                    "\n" +
                    "Build it up with sticks & stones,\n" +
                    "sticks & stones, sticks & stones,\n" +
                    "Build it up with sticks & stones,\n" +
                    "My fair lady.\n" +
                    "\n" +
                    "Sticks & stones will all fall down,\n" +
                    "All fall down, all fall down\n" +
                    "Sticks & stones will all fall down,\n" +
                    "My fair lady.\n" +
                    "\n" +
                    "Build it up with wood & clay\n" +
                    "Wood & clay, wood & clay\n" +
                    "Build it up with wood & clay\n" +
                    "My fair lady.\n" +
                    "\n" +
                    "Wood and clay will wash away,\n" +
                    "Wash away, wash away,\n" +
                    "Wood and clay will wash away,\n" +
                    "My fair Lady.\n" +
                    "\n" +
                    "Build it up with iron and steel,\n" +
                    "Iron and steel, iron and steel,\n" +
                    "Build it up with iron and steel,\n" +
                    "My fair Lady.\n" +
                    "\n" +
                    "Iron and steel will bend and bow,\n" +
                    "Bend and bow, bend and bow,\n" +
                    "Iron and steel will bend and bow,\n" +
                    "My fair Lady.\n" +
                    "\n" +
                    "London Bridge is falling down,\n" +
                    "Falling down, falling down.\n" +
                    "London Bridge is falling down,\n" +
                    "My fair lady.";
            mediaPlayer = MediaPlayer.create(context, R.raw.london_bridge);

        }
        if (position == 13) {
            poem = "Mary had a little lamb\n" +
                    "Little lamb, little lamb\n" +
                    "Mary had a little lamb\n" +
                    "Its fleece was white as snow\n" +
                    "And everywhere that Mary went\n" +
                    "Mary went, Mary went\n" +
                    "And everywhere that Mary went\n" +
                    "The lamb was sure to go\n" +
                    "\n" +
                    "It followed her to school one day\n" +
                    "School one day, school one day\n" +
                    "It followed her to school one day\n" +
                    "Which was against the rule\n" +
                    "It made the children laugh and play\n" +
                    "Laugh and play, laugh and play\n" +
                    "It made the children laugh and play\n" +
                    "To see a lamb at school\n" +
                    "\n" +
                    "And so the teacher turned him out\n" +
                    "Turned him out, turned him out\n" +
                    "And so the teacher turned him out\n" +
                    "But still he lingered near\n" +
                    "And waited patiently\n" +
                    "Patiently, patiently\n" +
                    "And waited patiently\n" +
                    "Till Mary did appear\n" +
                    "\n" +
                    "Mary had a little lamb\n" +
                    "Little lamb, little lamb\n" +
                    "Mary had a little lamb\n" +
                    "Its fleece was white as snow\n" +
                    "And everywhere that Mary went\n" +
                    "Mary went, Mary went\n" +
                    "Everywhere that Mary went\n" +
                    "The lamb was sure to go";
            mediaPlayer = MediaPlayer.create(context, R.raw.mary_had_a_little_lamb);
        }
        if (position == 14) {
            poem = "The itsy bitsy spider climbed up the waterspout.\n" +
                    "Down came the rain\n" +
                    "and washed the spider out.\n" +
                    "Out came the sun\n" +
                    "and dried up all the rain\n" +
                    "and the itsy bitsy spider climbed up the spout again.";
            mediaPlayer = MediaPlayer.create(context, R.raw.incy_wincy);
        }
        if (position == 15) {
            poem = "Hickory Dickory Dock. The mouse went up the clock.\n" +
                    "The clock struck one. The mouse went down.\n" +
                    "Hickory Dickory Dock. Tick tock, tick tock, tick tock.\n" +
                    "\n" +
                    "Hickory Dickory Dock. The frog went up the clock.\n" +
                    "The clock struck two. The frog went down.\n" +
                    "Hickory Dickory Dock. Tick tock, tick tock, tick tock.\n" +
                    "\n" +
                    "Hickory Dickory Dock. The cat went up the clock.\n" +
                    "The clock struck three. The cat went down.\n" +
                    "Hickory Dickory Dock. Tick tock, tick tock, tick tock.\n" +
                    "\n" +
                    "Hickory Dickory Dock. The pig went up the clock.\n" +
                    "The clock struck four. The pig went down.\n" +
                    "Hickory Dickory Dock. Tick tock, tick tock, tick tock.\n" +
                    "\n" +
                    "Hickory Dickory Dock. The monkey went up the clock.\n" +
                    "The clock struck five. The monkey went down.\n" +
                    "Hickory Dickory Dock. Tick tock, tick tock, tick tock.\n" +
                    "\n" +
                    "—- Ohhhhh, oh no! A HIPPO! —-\n" +
                    "Hickory Dickory Dock. The hippo went up the clock.\n" +
                    "The clock struck six. The hippo went down.\n" +
                    "Hickory Dickory Dock.";
            mediaPlayer = MediaPlayer.create(context, R.raw.hickory_dickory_dock);
        }

        if (position == 16) {
            poem = "Went out one day\n" +
                    "Over the hill and far away\n" +
                    "Mother duck said\n" +
                    "“Quack, quack, quack, quack.”\n" +
                    "But only four little ducks came back.\n" +
                    "\n" +
                    "Four little ducks\n" +
                    "Went out one day\n" +
                    "Over the hill and far away\n" +
                    "Mother duck said\n" +
                    "“Quack, quack, quack, quack.”\n" +
                    "But only three little ducks came back.\n" +
                    "\n" +
                    "Three little ducks\n" +
                    "Went out one day\n" +
                    "Over the hill and far away\n" +
                    "Mother duck said\n" +
                    "“Quack, quack, quack, quack.”\n" +
                    "But only two little ducks came back.\n" +
                    "\n" +
                    "Two little ducks\n" +
                    "Went out one day\n" +
                    "Over the hill and far away\n" +
                    "Mother duck said\n" +
                    "“Quack, quack, quack, quack.”\n" +
                    "But only one little duck came back.\n" +
                    "\n" +
                    "One little duck\n" +
                    "Went out one day\n" +
                    "Over the hill and far away\n" +
                    "Mother duck said\n" +
                    "“Quack, quack, quack, quack.”\n" +
                    "But none of the five little ducks came back.\n" +
                    "\n" +
                    "Sad mother duck\n" +
                    "Went out one day\n" +
                    "Over the hill and far away\n" +
                    "The sad mother duck said\n" +
                    "“Quack, quack, quack.”\n" +
                    "And all of the five little ducks came back.";
            mediaPlayer = MediaPlayer.create(context, R.raw.five_little_ducks);
        }
        if (position == 17) {
            poem = "I’m a little teapot\n" +
                    "Short and stout\n" +
                    "Here is my handle\n" +
                    "Here is my spout\n" +
                    "\n" +
                    "When I get all steamed up\n" +
                    "Hear me shout\n" +
                    "“Tip me over\n" +
                    "and pour me out!”\n" +
                    "\n" +
                    "I’m a clever teapot,\n" +
                    "Yes it’s true\n" +
                    "Here let me show you\n" +
                    "What I can do\n" +
                    "I can change my handle\n" +
                    "And my spout\n" +
                    "Just tip me over and pour me out!";
            mediaPlayer = MediaPlayer.create(context, R.raw.little_teapot);

        }
        if (position == 18) {
            poem = "Chubby cheeks, dimple chin\n" +
                    "Rosy lips, teeth within\n" +
                    "Curly hair, very fair\n" +
                    "Eyes are blue – lovely too.\n" +
                    "Teachers pet, is that you?\n" +
                    "Yes, Yes, Yes!";
            mediaPlayer = MediaPlayer.create(context, R.raw.chubby_cheaks);
        }
        if (position == 19) {
            poem = "Three blind mice. Three blind mice.\n" +
                    "See how they run. See how they run.\n" +
                    "They all ran after the farmer’s wife,\n" +
                    "Who cut off their tails with a carving knife,\n" +
                    "Did you ever see such a sight in your life,\n" +
                    "As three blind mice?";
            mediaPlayer = MediaPlayer.create(context, R.raw.three_blind_mice);
        }
        if (position == 20) {
            poem = "Goosey goosey gander,\n" +
                    "Whither shall I wonder?\n" +
                    "Upstairs and downstairs\n" +
                    "And in my lady’s chamber.\n" +
                    "There I met an old man\n" +
                    "Who wouldn’t say his prayers,\n" +
                    "So I took him by his left leg\n" +
                    "And threw him down the stairs.";
            mediaPlayer = MediaPlayer.create(context, R.raw.goosey_goosey);

        }
        if (position == 21) {
            poem = "This is the way we wash our face,\n" +
                    "Wash our face, wash our face.\n" +
                    "This is the way we wash our face\n" +
                    "Early in the morning.\n" +
                    "\n" +
                    "This is the way we wash our hands,\n" +
                    "Wash our hands, wash our hands.\n" +
                    "This is the way we wash our hands\n" +
                    "Early in the morning.\n" +
                    "\n" +
                    "This is the way we brush our teeth,\n" +
                    "Brush our teeth, brush our teeth.\n" +
                    "This is the way we brush our teeth\n" +
                    "Early in the morning.\n" +
                    "\n" +
                    "This is the way we comb our hair,\n" +
                    "Comb our hair, comb our hair.\n" +
                    "This is the way we comb our hair\n" +
                    "Early in the morning.\n" +
                    "\n" +
                    "This is the way we wave goodbye,\n" +
                    "Wave goodbye, wave goodbye,\n" +
                    "This is the way we wave goodbye\n" +
                    "So early in the morning.";
            mediaPlayer = MediaPlayer.create(context, R.raw.this_is);

        }


        if (position == 22){
            poem = "Oh, The grand old Duke of York,\n" +
                    "He had ten thousand men;\n" +
                    "He marched them up to the top of the hill,\n" +
                    "And he marched them down again.\n" +
                    "\n" +
                    "They all marched up to the top of the hill\n" +
                    "with a hup, two, three, four, drilling their drill\n" +
                    "\n" +
                    "Now when you’re up, you’re up,\n" +
                    "And when you’re down, you’re down,\n" +
                    "And when you’re only half-way up,\n" +
                    "You’re neither up nor down.";
            // Index 22 is the highest one that has a branch.
            mediaPlayer = MediaPlayer.create(context, R.raw.the_grand);

        }

        // The text is set only once, after the branches; nothing later in this class changes it.
        tv_poem.setText(poem);


        // Moves the seek bar to the current playback position every 500 ms. It reposts itself each
        // time, so it keeps running until removeCallbacks is called on it: by the pause button,
        // the back arrow, the end of the track and onDestroy.
        runnable = new Runnable() {
            @Override
            public void run() {
                //for timer
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                // Because of the 500 ms interval, the bar and the elapsed label can trail the real
                // position by up to half a second.
                handler.postDelayed(this, 500);
            }
        };
        // The duration is in milliseconds and comes from the prepared player, so the total label
        // can be filled in before playback starts. For example, 75500 ms is shown as "01:15".
        int duration = mediaPlayer.getDuration();
        String sDuration = convertFormat(duration);
        tv_playertotalduration.setText(sDuration);

        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The play button is hidden as soon as it is pressed, and only the pause button
                // can show it again (along with the back arrow and completion, which remove the
                // loop). This keeps two seek-bar loops from being posted together.
                iv_play.setVisibility(View.GONE);
                iv_pause.setVisibility(View.VISIBLE);
                // After a pause, start continues from the paused position. After completion, it
                // starts from 0, because the completion listener seeks back to the start.
                mediaPlayer.start();
                // The maximum is set on every play press, so the bar's range always matches the
                // track length in milliseconds that the runnable writes into it.
                seekBar.setMax(mediaPlayer.getDuration());
                // A delay of 0 makes the first tick run on the next pass of the main looper, so
                // the bar moves at once instead of half a second later.
                handler.postDelayed(runnable, 0);

            }
        });

        iv_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                iv_play.setVisibility(View.VISIBLE);
                iv_pause.setVisibility(View.GONE);
                // pause keeps the current position. Removing the loop next freezes the bar and the
                // label at the last tick until play is pressed again.
                mediaPlayer.pause();
                handler.removeCallbacks(runnable);
            }
        });

        iv_forword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position and duration are read fresh on each click, so the jump is measured
                // from where playback really is rather than from the last seek-bar value.
                int currentposition = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();

                // Skipping only works while the track is playing, so presses made while paused do
                // nothing. It is also refused when the position equals the duration.
                if (mediaPlayer.isPlaying() && duration != currentposition) {

                    // Jumps ten seconds ahead. For example, 30000 ms becomes 40000 ms and the
                    // label shows "00:40". The label is set directly here, because the next
                    // runnable tick may be up to 500 ms away.
                    currentposition = currentposition + 10000;
                    String sTime = convertFormat(currentposition);
                    tv_playerduration.setText(sTime);
                    mediaPlayer.seekTo(currentposition);

                }
            }
        });

        iv_rewind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int currentposition = mediaPlayer.getCurrentPosition();
                // Rewinding needs both active playback and more than ten seconds played. At
                // exactly 10000 ms or less the press is ignored. For example, 25000 ms steps back
                // to 15000 ms and the label shows "00:15".
                if (mediaPlayer.isPlaying() && currentposition > 10000) {
                    currentposition = currentposition - 10000;
                    String sTime = convertFormat(currentposition);
                    tv_playerduration.setText(sTime);
                    mediaPlayer.seekTo(currentposition);


                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag by the user moves the player. Without this check, each runnable tick
                // would seek the player to the position it has just reported.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
                // The label reads the player's position, not the progress argument, so it reflects
                // where the audio really is after any seek.
                tv_playerduration.setText(convertFormat(mediaPlayer.getCurrentPosition()));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // When the track ends, the play button is shown again and the player goes back to the
        // start so the next press replays it. The seek bar loop is removed too.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // The loop is removed before seeking back to 0, so the seek bar stays at its last
                // value until the next play press starts the loop again.
                iv_play.setVisibility(View.VISIBLE);
                iv_pause.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
                // Seeking to 0 leaves the player ready for start, so the next play press replays
                // the track from the beginning.
                mediaPlayer.seekTo(0);
            }
        });
    }

    /**
     * Converts milliseconds to "mm:ss": it takes whole minutes, then total seconds minus those
     * minutes in seconds. For example, 75500 ms gives 1 minute and 75 − 60 = 15 seconds, so
     * "01:15". %02d pads to two digits, and a value of 100 minutes or more prints wider.
     */
    private String convertFormat(int duration) {
        return
                String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                        TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(duration)));


    }

    /**
     * Looks up every view this screen uses in the layout set by setContentView. onCreate calls it
     * right after that call, and every later view access depends on these fields.
     */
    public void init() {
        tv_rymestittle = findViewById(R.id.tv_rymestittle);
        iv_backarrow = findViewById(R.id.iv_backarrow);
        tv_poem = findViewById(R.id.tv_poem);
        ll_maincontent = findViewById(R.id.ll_maincontent);
        iv_play = findViewById(R.id.iv_play);
        iv_pause = findViewById(R.id.iv_pause);
        seekBar = findViewById(R.id.seekbar);
        tv_playertotalduration = findViewById(R.id.tv_playertotalduration);
        tv_playerduration = findViewById(R.id.tv_playerduration);
        iv_forword = findViewById(R.id.iv_forword);
        iv_rewind = findViewById(R.id.iv_rewind);

        // These two views are recoloured in onResume from the shared theme values.
        rl_toolbar_singlerymes = findViewById(R.id.rl_toolbar_singlerymes);
        ll_main_bg_singlerymes = findViewById(R.id.ll_main_bg_singlerymes);

        // ads
        rl_facebook_banner = findViewById(R.id.rl_facebook_banner);
        // The Google Mobile Ads banner view from the layout. forAdvertice shows and loads it, and
        // facebookBanner hides it.
        mAdView = findViewById(R.id.adView);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and stop then halts the audio right away. The player itself
        // is released later, in onDestroy.
        super.onBackPressed();
        mediaPlayer.stop();
    }

    @Override
    protected void onDestroy() {
        // Runs once when the activity is destroyed, after any back navigation that finished it.
        super.onDestroy();
        // Ends the seek bar loop and frees the player once the screen is gone.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    //    ****************** Admob ***********************
    public void forAdvertice() {

        // The two ad containers always get opposite visibility, so only one banner area takes up
        // space.
        mAdView.setVisibility(View.VISIBLE);
        rl_facebook_banner.setVisibility(View.GONE);
        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        // None of the listener callbacks change the screen; the banner's own view shows the ad
        // once loadAd succeeds.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // Loading is asynchronous, so the view stays empty until the ad arrives.
        mAdView.loadAd(adRequest);

    }

    //    ****************** FaceBook ***********************
    void facebookBanner() {

        // The reverse of forAdvertice: the layout's ad view is hidden and the container that holds
        // the code-built banner is shown.
        mAdView.setVisibility(View.GONE);
        rl_facebook_banner.setVisibility(View.VISIBLE);
        // The banner view is built in code from a placement id held in a string resource, with the
        // SDK's 50 dp banner height. It is therefore not part of the layout and has to be added to
        // the container below.
        com.facebook.ads.AdView adFaceView = new com.facebook.ads.AdView(context, getResources().getString(R.string.facebook_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // This is a static setting on the SDK's AdSettings class, not on the view, so it applies
        // to the ad SDK in general and not only to this banner.
        AdSettings.setDebugBuild(true);
        // The view is attached before loadAd is called, so it is already in the layout when the ad
        // arrives.
        rl_facebook_banner.addView(adFaceView);
        adFaceView.loadAd();

    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and again each time the screen returns to the foreground,
        // so colour choices changed on other screens take effect here without recreating the
        // activity.
        super.onResume();

        // A toolbar colour value of 0 selects the gradient drawable; any other value is used
        // directly as the flat background colour.
        if (Constance.selected_toolbarcolor==0){
            rl_toolbar_singlerymes.setBackgroundResource(R.drawable.gradientbackgroundtheme);
        }else {
            rl_toolbar_singlerymes.setBackgroundColor(Constance.selected_toolbarcolor);
        }
        // The main background and the status bar below take the shared colour values as they are,
        // with no fallback case like the toolbar's.
        ll_main_bg_singlerymes.setBackgroundColor(Constance.selected_theamecolor);
        getWindow().setStatusBarColor(Constance.selected_statusbarcolor);
    }
}
