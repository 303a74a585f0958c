package base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.prefs.AppPrefs;

/**
 * Base of the in-app screens. It applies the language saved in AppPrefs to the screen's
 * resources.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Works on a copy, so setLocale does not change the base context's configuration.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(new AppPrefs(newBase).getAppLanguageCode()));
        // The saved language applies when a screen is created, so a change shows only on screens
        // created afterwards.
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}
