package app.tooltip;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TooltipPresenterTest {

  private final List<String> calls = new ArrayList<>();

  private final TooltipView view = new TooltipView() {
    @Override
    public void showPage(int position) {
      calls.add("next " + position);
    }

    @Override
    public void showFinishButton() {
      calls.add("finish");
    }
  };

  @Test
  public void everyPageButTheLastLeadsOnAndTheLastFinishes() {
    TooltipPresenter presenter = new TooltipPresenter();
    presenter.attachView(view);
    presenter.updatePage(0, 2);
    presenter.updatePage(1, 2);
    presenter.updatePage(0, 1);
    assertEquals(List.of("next 0", "finish", "finish"), calls);
  }
}
