/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

import android.view.View;

/** A row holder. */
public class e1_2 extends recycler.RecyclerViewHolder {
    public e1_2(View itemView) {
        super(itemView);
    }
}
