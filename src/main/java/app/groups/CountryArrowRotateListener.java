package app.groups;

/**
 * Only c() and e() act. They rotate goalsButton back to 0 or out to 180 degrees, starting the
 * animation at once. The other callbacks are intentionally empty.
 */
public class CountryArrowRotateListener implements c.c.a.a.a_2 {
    public final CountryMatchAdapter adapter;
    public final CountryMatchAdapter.MatchViewHolder holder;

    public CountryArrowRotateListener(CountryMatchAdapter matchAdapter, CountryMatchAdapter.MatchViewHolder holder) {
        this.adapter = matchAdapter;
        this.holder = holder;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        this.adapter.rotateView(this.holder.goalsButton, 180.0f, 0.0f).start();
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        this.adapter.rotateView(this.holder.goalsButton, 0.0f, 180.0f).start();
    }

    @Override
    public void f() {
    }
  
}
