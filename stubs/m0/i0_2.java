/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter: a() rows, c() their view type, e() creates a row's holder, d() binds it. */
public abstract class i0_2 {
    public final RecyclerView.AdapterDataObservable a = new RecyclerView.AdapterDataObservable();

    public abstract int a();

    public int c() {
        return 0;
    }

    public abstract void d(e1_2 holder, int position);

    public abstract e1_2 e(ViewGroup parent, int viewType);
}
