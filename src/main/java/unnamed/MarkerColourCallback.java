package unnamed;

/**
 * What a colour chosen in the marker colour dialog (DialogHelper.showColorPicker) applies to; the
 * kind picks the target (see MarkerColourClickListener):
 * <ul>
 * <li>0: an area row (target AreaListItem, extra its AreaListBaseActivity);</li>
 * <li>5: one marker or tag row (target MarkerItemView, extra the MarkersActivity_);</li>
 * <li>other: the selected rows of the markers screen (target MarkersActivity_, extra the Set of
 * selected Markers).</li>
 * </ul>
 */
public final class MarkerColourCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MarkerColourCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
