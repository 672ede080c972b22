/*
 * Hosts SettingsFragment_ in settings_container under an action bar whose Up arrow closes the
 * screen; flags are set before super.onCreate, and edge-to-edge is applied after the fragment is
 * requested.
 */
package nz.co.lanmefen.topo.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import nz.co.lanmefen.topo.R;

import unnamed.BaseEdgeToEdgeActivity;
import unnamed.UiHelper;

/**
 * The settings screen: hosts SettingsFragment_.
 */
public final class SettingsActivity_ extends BaseEdgeToEdgeActivity {
    public View container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.flags = UiHelper.getAltInstance(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        container = findViewById(R.id.settings_container);
        // The action bar can be absent, so the title and Up arrow are set only when there is one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.settings);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On re-creation the framework restores the fragment itself, so a new one is added only on
        // first creation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment_())
                    .commit();
        }
        applyEdgeToEdge();
    }

    @Override
    public View getContentView() {
        return container;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
