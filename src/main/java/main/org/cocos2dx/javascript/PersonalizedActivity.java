/*
 * Shows one full-width switch bound to the boolean personalized in the private settings
 * SharedPreferences file. onCreate reads the stored value to set the switch, and each toggle
 * writes the new value back, so the choice survives leaving and reopening the screen.
 */
package main.org.cocos2dx.javascript;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.example.game.vivo.R;

/** More settings: the switch for personalized recommendations, kept in SharedPreferences. */
public class PersonalizedActivity extends Activity {
    private static final String PREFS = "settings";
    private static final String KEY_PERSONALIZED = "personalized";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.personalized_title);
        final SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        Switch personalized = new Switch(this);
        personalized.setText(R.string.personalized_switch);
        personalized.setPadding(48, 48, 48, 48);
        // With nothing stored yet the default is true, so personalized recommendations start
        // switched on.
        personalized.setChecked(prefs.getBoolean(KEY_PERSONALIZED, true));
        personalized.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so a screen opened right after reads the new value.
                prefs.edit().putBoolean(KEY_PERSONALIZED, isChecked).apply();
            }
        });
        setContentView(personalized, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
