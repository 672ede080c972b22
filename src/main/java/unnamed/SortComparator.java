/*
 * Comparator whose ordering is chosen by kind, with target supplying the data it needs. It sorts
 * files by a helper's sort key, toggle-group buttons by state and position, or markers by values
 * in a map. Kind 0 and any kind outside 0 to 4 put directories before files; kinds 3 and 4 compare
 * by sort key alone. Every branch casts target and both compared objects, so a kind paired with
 * the wrong target or element type throws ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;

import nz.co.lanmefen.topo.marker.model.Marker;

public final class SortComparator implements Comparator
{
    public final int kind;
    public final Object target;

    public SortComparator( int kind, Object target )
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare( Object obj1, Object obj2 )
    {
        File file1, file2;

        switch ( kind )
        {
            default:
            {
                file1 = (File) obj1;
                file2 = (File) obj2;

                TrackFileActivity activity = (TrackFileActivity) target;
                // A directory against a file gives -1 and the reverse gives 1; two directories or
                // two files fall through to the sort key.
                if ( file1.isDirectory() && file2.isFile() )
                {
                    return -1;
                }
                else if ( file1.isFile() && file2.isDirectory() )
                {
                    return 1;
                }

                return activity.fileUtils.getSortKey( file1 ).compareTo( activity.fileUtils.getSortKey( file2 ) );
            }

            case 0:
            {
                file1 = (File) obj1;
                file2 = (File) obj2;

                AreaListBaseActivity activity2 = (AreaListBaseActivity) target;
                if ( file1.isDirectory() && file2.isFile() )
                {
                    return -1;
                }
                else if ( file1.isFile() && file2.isDirectory() )
                {
                    return 1;
                }

                return activity2.fileHelper.getSortKey( file1 ).compareTo( activity2.fileHelper.getSortKey( file2 ) );
            }

            case 1:
            {
                MaterialButton mb1 = (MaterialButton) obj1;
                MaterialButton mb2 = (MaterialButton) obj2;

                ViewGroup group = (MaterialButtonToggleGroup) target;
                Comparator<Boolean> booleanCompare = Boolean::compare;
                // Boolean.compare puts false before true, so unchecked buttons come first, then
                // unpressed ones, with the child index in the group as the final tie-breaker.
                int compareResult = booleanCompare.compare( mb1.isChecked(), mb2.isChecked() );
                if ( compareResult != 0 )
                {
                    return compareResult;
                }

                compareResult = booleanCompare.compare( mb1.isPressed(), mb2.isPressed() );
                if ( compareResult != 0 )
                {
                    return compareResult;
                }

                return Integer.compare(
                    group.indexOfChild( mb1 ),
                    group.indexOfChild( mb2 )
                );
            }

            case 2:
            {
                Marker marker1 = (Marker) obj1;
                Marker marker2 = (Marker) obj2;

                HashMap map = (HashMap) this.target;
                // Both markers need a Double entry in the map; a missing entry yields null, and
                // the compare then throws NullPointerException.
                Object out1 = map.get( marker1 );
                Object out2 = map.get( marker2 );
                return ( (Double) out1 ).compareTo( (Double) out2 );
            }

            case 3:
            {
                file1 = (File) obj1;
                file2 = (File) obj2;

                TrackFileManager mgr = (TrackFileManager) this.target;
                // Unlike the default and kind 0 branches, directories are not grouped here; only
                // the sort keys decide.
                return mgr.fileStore.getSortKey( file1 ).compareTo( mgr.fileStore.getSortKey( file2 ) );
            }

            case 4:
            {
                file1 = (File) obj1;
                file2 = (File) obj2;

                TrackFileManager store = (TrackFileStore) target;
                return store.fileStore.getSortKey( file1 ).compareTo( store.fileStore.getSortKey( file2 ) );
            }
        }
    }
}
