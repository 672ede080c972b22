package unnamed;

import android.widget.EditText;

import com.google.android.gms.maps.model.Marker;

// Deferred UI actions on a BaseTrackMapActivity
public final class DelayedAction implements Runnable
{
    public final int mode;
    public final BaseTrackMapActivity target;

    public DelayedAction(BaseTrackMapActivity activity, int mode)
    {
        this.mode =    mode;   
        this.target =  activity;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
        default:
            {
            // show info marker's info window
            if (target.infoMarker != null) {
                target.infoMarker.showInfoWindow();
                target.keyState.position = target.infoMarker.getPosition();
            }
            break;
            }
        case 0:
            // move cursor to end of the text
            EditText tt = target.nameField;
            tt.setSelection(tt.getText().length());
            break;
        }
    }

}
