/*
 * Edits either a map marker or a tag in one form, depending on the "tag" intent extra. onCreate
 * gets the repositories and helpers while this activity's scope is current, reads the "key", "tag"
 * and "parent" extras, and then sets the layout. Each setContentView override notifies the scope
 * with this activity as host. bindViews looks views up through a ViewHost, sets the title, and
 * either reduces the form to a name for tags or adds a map preview and fills the fields from the
 * stored marker. The save menu item validates the input, writes into a repository's primary list,
 * saves it and finishes.
 */
package nz.co.lanmefen.topo.marker.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;

import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.marker.model.Tag;
import nz.co.lanmefen.topo.world.R;

import unnamed.ActivityScope;
import unnamed.AreaRepository;
import unnamed.BaseEdgeToEdgeActivity;
import unnamed.CoordinateConverter;
import unnamed.MapDataManager;
import unnamed.UiHelper;
import unnamed.ViewHook;
import unnamed.ViewHost;

@SuppressLint("Registered")
public final class MarkerActivity_ extends BaseEdgeToEdgeActivity implements ViewHost, ViewHook {

    /**
     * Scope made current during onCreate and notified after every setContentView call.
     */
    public final ActivityScope scope = new ActivityScope(19);

    public static final int UNSET_VALUE = 0;

    /** Request code the editor is started with (startActivityForResult). */
    public static final int C = 1002;

    public TextInputLayout nameLayout;
    public EditText nameInput;
    public TextInputLayout latitudeLayout;
    public EditText latitudeInput;
    public TextInputLayout longitudeLayout;
    public EditText longitudeInput;
    public EditText notesInput;
    public TextInputLayout elevationLayout;
    public EditText elevationInput;
    public SupportMapFragment mapFragment;
    public com.google.android.gms.maps.model.Marker mapMarker;

    /**
     * Key of the item being edited, from the "key" extra; null or empty means the form adds a new
     * tag or marker.
     */
    public String markerKey;
    /**
     * From the "tag" extra; null and false both select marker editing, because every check uses
     * Boolean.TRUE.equals.
     */
    public Boolean isTag;
    /**
     * From the "parent" extra; a new tag takes it as its parent, and a new marker gets a skeleton
     * of the tag found under it.
     */
    public String parentKey;
    /**
     * Set in bindViews when an existing marker is loaded; left null for a new marker until the
     * first valid save creates one.
     */
    public Marker currentMarker;

    /**
     * This field and the four below are filled in onCreate from each helper's getInstance factory,
     * before the layout is set.
     */
    public MapDataManager markerRepository;
    public MapDataManager tagRepository;
    public UiHelper formHelper;
    public CoordinateConverter coordinateFormatter;
    public AreaRepository preferences;

    @Override
    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    /**
     * Shows the typed position on the map preview; text that is not a number leaves the map as it
     * is.
     */
    public void onCoordinateChanged() {
        // Null for tags and before bindViews runs, so there is no preview to update.
        if (mapFragment == null) {
            return;
        }
        final LatLng position;
        try {
            // Commas become dots so that decimal-comma input such as "-41,29" parses as -41.29;
            // empty or partial text throws and leaves the preview as it is.
            position = new LatLng(Double.parseDouble(UiHelper.getTrimmedText(latitudeInput).replace(",", ".")),
                    Double.parseDouble(UiHelper.getTrimmedText(longitudeInput).replace(",", ".")));
        } catch (NumberFormatException e) {
            return;
        }
        // The map arrives asynchronously; the first valid position adds a pin, later ones move it,
        // and the camera is centred there at zoom 14.
        mapFragment.getMapAsync(map -> {
            if (mapMarker == null) {
                mapMarker = map.addMarker(new MarkerOptions().position(position));
            } else {
                mapMarker.setPosition(position);
            }
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is in place, so that views can be found when the scope reacts.
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Rereads the extras for the new intent; a key missing from the new extras keeps its old
        // value.
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void bindViews(ViewHost viewFinder) {
        // Each view comes through the given host and may be null if the layout lacks it; only the
        // elevation and coordinate fields are null-checked below.
        this.nameLayout = viewFinder.findView(R.id.name_layout);
        this.nameInput = viewFinder.findView(R.id.name);
        this.latitudeLayout = viewFinder.findView(R.id.latitude_layout);
        this.latitudeInput = viewFinder.findView(R.id.latitude);
        this.longitudeLayout = viewFinder.findView(R.id.longitude_layout);
        this.longitudeInput = viewFinder.findView(R.id.longitude);
        this.notesInput = viewFinder.findView(R.id.notes);
        this.elevationLayout = viewFinder.findView(R.id.elevation_layout);
        this.elevationInput = viewFinder.findView(R.id.elevation);
        if (this.elevationInput != null) {
            this.elevationInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View s, boolean hasFocus) {
                    // Show the unit in the hint only while an empty field has focus
                    if (formHelper.getTrimmedText(elevationInput).isEmpty()) {
                        if (hasFocus) {
                            // The imperial preference, which defaults to false, chooses feet over
                            // metres.
                            if (preferences.getBoolean(R.string.preference_imperial_units, false)) {
                                elevationLayout.setHint(getString(R.string.elevation_feet));
                            } else {
                                elevationLayout.setHint(getString(R.string.elevation_metres));
                            }
                        } else {
                            elevationLayout.setHint(getString(R.string.elevation));
                        }
                    }
                }
            });
        }
        // Every edit of either coordinate calls onCoordinateChanged, which ignores text that does
        // not parse.
        TextView latitudeView = viewFinder.findView(R.id.latitude);
        if (latitudeView != null) {
            latitudeView.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onCoordinateChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
        TextView longitudeView = viewFinder.findView(R.id.longitude);
        if (longitudeView != null) {
            longitudeView.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onCoordinateChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(
                MarkerActivity_.this, R.drawable.actionbar_background_green));
        // One of four titles: tag or marker, "add" when markerKey is empty and "edit" otherwise.
        if (Boolean.TRUE.equals(isTag)) {
            if (TextUtils.isEmpty(markerKey)) {
                getSupportActionBar().setTitle(R.string.add_tag);
            } else {
                getSupportActionBar().setTitle(R.string.edit_tag);
            }
        } else {
            if (TextUtils.isEmpty(markerKey)) {
                getSupportActionBar().setTitle(R.string.add_marker);
            } else {
                getSupportActionBar().setTitle(R.string.edit_marker);
            }
        }
        if (Boolean.TRUE.equals(isTag)) {
            // A tag has only a name, so the coordinate, notes and elevation inputs are hidden.
            this.formHelper.setVisibilityAll(View.GONE, latitudeInput, longitudeInput, notesInput, elevationInput);
            // Their labelled boxes go too: an empty box would stay on screen and lay itself out again and again.
            this.formHelper.setVisibilityAll(View.GONE, latitudeLayout, longitudeLayout, elevationLayout);
            if (!TextUtils.isEmpty(markerKey)) {
                // The tag found under the key is used directly to fill the name.
                Tag tag = tagRepository.findTag(markerKey);
                nameInput.setText(tag.getName());
            }
            nameInput.requestFocus();
            // The keyboard is forced open because the name is the only field left.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else {
            // The map preview exists only for markers and replaces whatever occupies the
            // placeholder.
            mapFragment = new SupportMapFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder, mapFragment).commit();
            if (!TextUtils.isEmpty(markerKey)) {
                // Linear search of the marker list for the first marker with an equal key; calling
                // equals on markerKey tolerates candidates with null keys.
                Iterator<Marker> iterator = ((ArrayList<Marker>) markerRepository.primary).iterator();
                Marker marker = null;
                while (iterator.hasNext()) {
                    Marker candidate = iterator.next();
                    if (markerKey.equals(candidate.getKey())) {
                        marker = candidate;
                        break;
                    }
                }
                currentMarker = marker;
                this.nameInput.setText(currentMarker.getName());
                // Setting the coordinate texts fires the watchers added above, so the pin appears
                // on the preview as soon as the map is ready.
                this.latitudeInput.setText(coordinateFormatter.formatScaled(6, currentMarker.getLatitude()));
                this.longitudeInput.setText(coordinateFormatter.formatScaled(6, currentMarker.getLongitude()));
                notesInput.setText(currentMarker.getNotes());
                // Moves the cursor to the end of each filled field.
                nameInput.setSelection(nameInput.length());
                latitudeInput.setSelection(latitudeInput.length());
                longitudeInput.setSelection(longitudeInput.length());
                // Elevation is stored in metres and shown whole, e.g. 100 m in imperial mode gives
                // 328.084, shown as "328"; with no stored elevation the field stays empty.
                if (currentMarker.getElevation() != null) {
                    Double elevation = currentMarker.getElevation();
                    if (preferences.getBoolean(R.string.preference_imperial_units, false)) {
                        elevationLayout.setHint(getString(R.string.elevation_feet));
                        // metres to feet
                        elevation = elevation * 3.28084;
                    } else {
                        elevationLayout.setHint(getString(R.string.elevation_metres));
                    }
                    elevationInput.setText(String.valueOf(Math.round(elevation)));
                }
                return;
            }
        }
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    private void readIntentExtras() {
        // Only keys that are present overwrite the fields; "tag" is read as a Serializable and
        // cast to Boolean.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("key")) {
                markerKey = bundle.getString("key");
            }
            if (bundle.containsKey("tag")) {
                isTag = (Boolean) bundle.getSerializable("tag");
            }
            if (bundle.containsKey("parent")) {
                parentKey = bundle.getString("parent");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make this activity's scope current while its dependencies are created
        ActivityScope previous = ActivityScope.current;
        // The previous scope is saved here and restored after super.onCreate, so the getInstance
        // calls and the base onCreate run with this scope current.
        ActivityScope.current = this.scope;
        ActivityScope.enter(this);
        this.markerRepository = MapDataManager.getMarkerInstance(this);
        this.tagRepository = MapDataManager.getTagInstance(this);
        this.flags = UiHelper.getAltInstance(this);
        this.formHelper = UiHelper.getInstance(this);
        this.coordinateFormatter = CoordinateConverter.getInstance(this);
        this.preferences = AreaRepository.getInstance(this);
        // Extras must be read before the layout is set, because binding uses isTag and markerKey
        // for the title and the fields.
        this.readIntentExtras();
        super.onCreate(savedInstanceState);
        ActivityScope.current = previous;
        // Setting the layout goes through the override above, which notifies the scope.
        setContentView(nz.co.lanmefen.topo.world.R.layout.activity_marker);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(nz.co.lanmefen.topo.world.R.menu.menu_marker, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Up navigation closes the editor without saving.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == nz.co.lanmefen.topo.world.R.id.action_save) {
            // Errors from an earlier attempt are cleared on every press, so only the current
            // attempt's messages remain.
            TextInputLayout[] layouts = new TextInputLayout[]{nameLayout, latitudeLayout, longitudeLayout};
            for (TextInputLayout layout : layouts) {
                layout.setError(null);
                layout.setErrorEnabled(false);
            }
            if (Boolean.TRUE.equals(isTag)) {
                // Tags need a name; for markers the name is not checked.
                if (formHelper.allEmpty(nameInput)) {
                    nameLayout.setError(getString(R.string.required));
                } else {
                    Tag tag;
                    if (TextUtils.isEmpty(markerKey)) {
                        tag = new Tag();
                        // A new tag's id is the current time in milliseconds. It is added to the
                        // list before it is named, and because it is the same object, the list
                        // holds the named tag when saved.
                        tag.setId(String.valueOf(System.currentTimeMillis()));
                        tag.setParent(parentKey);
                        ((ArrayList<Tag>) tagRepository.primary).add(tag);
                    } else {
                        tag = tagRepository.findTag(this.markerKey);
                    }
                    tag.setName(formHelper.getTrimmedText(nameInput));
                    tagRepository.save();
                    finish();
                }
            } else {
                String latitudeString = formHelper.getTrimmedText(latitudeInput).replace(",", ".");
                String longitudeString = formHelper.getTrimmedText(longitudeInput).replace(",", ".");

                try {
                    // A value out of range is rethrown as a parse failure so that both share one
                    // error path: "91" fails, "-90" passes, and an empty field fails to parse.
                    if (Math.abs(Double.parseDouble(latitudeString)) > 90) {
                        throw new NumberFormatException();
                    }
                } catch (NumberFormatException e) {
                    latitudeLayout.setEnabled(true);
                    latitudeLayout.setError(getString(R.string.error_latitude));
                }
                try {
                    if (Math.abs(Double.parseDouble(longitudeString)) > 180) {
                        throw new NumberFormatException();
                    }
                } catch (NumberFormatException e) {
                    longitudeLayout.setEnabled(true);
                    longitudeLayout.setError(getString(R.string.error_longitude));
                }
                // Validity is read back from the layouts' error texts rather than tracked in a
                // separate flag.
                boolean hasError = false;
                for (TextInputLayout layout : new TextInputLayout[]{latitudeLayout, longitudeLayout}) {
                    if (!TextUtils.isEmpty(layout.getError())) {
                        hasError = true;
                        break;
                    }
                }
                if (!hasError) {
                    // A marker is created only when none was loaded; a new one starts visible and,
                    // if there is a parent, carries a skeleton of that tag.
                    if (currentMarker == null) {
                        currentMarker = new Marker();
                        currentMarker.setVisible(true);
                        if(parentKey != null) {
                            Tag tag = tagRepository.findTag(parentKey).skeleton();
                            currentMarker.setTag(tag);
                        }
                        ((ArrayList<Marker>) markerRepository.primary).add(currentMarker);
                    }
                    currentMarker.setName(formHelper.getTrimmedText(nameInput));
                    // These strings passed the checks above, so they parse here.
                    currentMarker.setLatitude(Double.valueOf(latitudeString));
                    currentMarker.setLongitude(Double.valueOf(longitudeString));
                    currentMarker.setNotes(formHelper.getTrimmedText(notesInput));
                    try {
                        // Elevation is optional: empty or non-numeric text stores null. Imperial
                        // input is converted to metres, e.g. 1000 ft / 3.28084 is about 304.8 m.
                        Double elevation = Double.valueOf(formHelper.getTrimmedText(elevationInput).replace(",", "."));
                        if (preferences.getBoolean(R.string.preference_imperial_units, false)) {
                            // feet to metres
                            elevation /= 3.28084;
                        }
                        currentMarker.setElevation(elevation);
                    } catch (Exception e) {
                        currentMarker.setElevation(null);
                    }
                    // Saves the whole list and closes; after a validation error the screen stays
                    // open showing the messages.
                    markerRepository.save();
                    finish();
                }
            }
            // The save item counts as handled even when validation fails.
            return true;
        }
        // Other menu items go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
