package app.groups;

// listener used with animations in group match
public class MatchExpandListener implements c.c.a.a.a_2 {
    // adapter
    public final GroupMatchAdapter adapter;
    // holder
    public final GroupMatchAdapter.MatchViewHolder holder;

    // MatchExpandListener
    public MatchExpandListener(GroupMatchAdapter adapter, GroupMatchAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Rotates btnGoleadores from 180 back to 0 degrees. e() makes the opposite turn, so both must
     * use the same angle pair.
     */
    @Override
    public void c() {
        adapter.createRotationAnimator(holder.btnGoleadores, 180f, 0f).start();
    }

    @Override
    public void e() {
        adapter.createRotationAnimator(holder.btnGoleadores, 0f, 180f).start();
    }

    /**
     * The remaining callbacks need no action.
     */
    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    @Override
    public void f() {
    }
}
