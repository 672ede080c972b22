/*
 * Runnable that does one of two jobs on a TrackSnapshotActivity, chosen by kind: kind 0 handles
 * the activity's snackbar, and any other kind refreshes the status text and clears the busy flag.
 */
package unnamed;

public final class RunnableTask2 implements Runnable
{
    public final int kind;
    public final TrackSnapshotActivity owner;

    public RunnableTask2( TrackSnapshotActivity owner, int kind )
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch ( kind )
        {
            case 0:
            {
                TrackSnapshotActivity activity = owner;
                SnackbarManager snackbarMgr = activity.trackRecorder;
                com.google.android.material.snackbar.Snackbar myMessage = (com.google.android.material.snackbar.Snackbar) snackbarMgr.mHandler;
                // Only an indefinite snackbar, duration -2 (Snackbar.LENGTH_INDEFINITE), is
                // dismissed here; timed ones are left alone.
                if ( myMessage != null && myMessage.getDuration() == -2 )
                {
                    snackbarMgr.dismiss();
                }
                return;
            }

            default:
            {
                TrackSnapshotActivity activity = owner;
                // The status text is cleared only when the selected entry has no marker; busy is
                // reset in every case.
                if ( activity.entryToMarker.get( activity.selectedEntry ) == null )
                {
                    activity.statusText.setText( null );
                }
                activity.busy.set( false );
                break;
            }
        }
    }
}
