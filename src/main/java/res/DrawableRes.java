package res;

/**
 * Other name of R.drawable for the app.* code: just the ids that it reads.
 */
public final class DrawableRes {
    public static final int ic_flag_pt_ep = R.drawable.ic_flag_pt_ep;
    public static final int ic_flag_pt_bp = R.drawable.ic_flag_pt_bp;
}
