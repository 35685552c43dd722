package app.adapter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's common screen base: an AppCompatActivity (support action bar, AppCompat theme). The ad
 * callbacks take it and cast it to the screen they serve.
 */
public class BaseActivity extends AppCompatActivity {
}
