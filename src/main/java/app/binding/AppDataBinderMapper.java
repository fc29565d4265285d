/*
 * Resolves data-binding classes for the app's six layouts. A layout resource id is first turned
 * into a small internal index. The root view's tag, of the form "layout/<name>_0", is then checked
 * before the matching binding implementation is built. getLayoutId goes the other way, from tag to
 * resource id. An unknown layout yields null, and an unknown tag yields 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelio.projectr.BR;
import com.quamelio.projectr.R;

import app.ui.binding.ActivityMainBindingImpl;
import app.puzzle.core.binding.DialogHintsBindingImpl;
import app.puzzle.core.binding.FragmentLevelSelectorBindingImpl;
import app.puzzle.core.binding.FragmentSimpleViewPagerBindingImpl;
import app.ui.binding.TaskPageBindingImpl;
import app.ui.binding.TasksGridPageBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout id is not one of these six.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGHINTS = 2;

  private static final int LAYOUT_FRAGMENTLEVELSELECTOR = 3;

  private static final int LAYOUT_FRAGMENTSIMPLEVIEWPAGER = 4;

  private static final int LAYOUT_FRAGMENTTASK = 5;

  private static final int LAYOUT_FRAGMENTTASKSGRIDPAGE = 6;

  // Maps layout resource ids to the internal layout index used below
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

  static {
    // Six entries, matching the initial capacity given to the array.
    LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    LAYOUT_IDS.put(R.layout.dialog_hints, LAYOUT_DIALOGHINTS);
    LAYOUT_IDS.put(R.layout.fragment_level_selector, LAYOUT_FRAGMENTLEVELSELECTOR);
    LAYOUT_IDS.put(R.layout.fragment_simple_view_pager, LAYOUT_FRAGMENTSIMPLEVIEWPAGER);
    LAYOUT_IDS.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    LAYOUT_IDS.put(R.layout.fragment_tasks_grid_page, LAYOUT_FRAGMENTTASKSGRIDPAGE);
  }

  /**
   * Returns null for any layout id not in LAYOUT_IDS. For a known layout, a missing tag throws
   * RuntimeException and a tag naming a different layout throws IllegalArgumentException. For
   * example, a view tagged "layout/dialog_hints_0" passed with R.layout.activity_main fails with
   * the activity_main message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTS: {
          if ("layout/dialog_hints_0".equals(tag)) {
            return new DialogHintsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hints is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVELSELECTOR: {
          if ("layout/fragment_level_selector_0".equals(tag)) {
            return new FragmentLevelSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_level_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLEVIEWPAGER: {
          if ("layout/fragment_simple_view_pager_0".equals(tag)) {
            return new FragmentSimpleViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_view_pager is invalid. Received: " + tag);
        }
        // The fragment_task layout is bound by TaskPageBindingImpl, whose name differs from the
        // layout's.
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new TaskPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKSGRIDPAGE: {
          if ("layout/fragment_tasks_grid_page_0".equals(tag)) {
            return new TasksGridPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks_grid_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array gives null. For a known layout only the first view's tag is checked, and
   * a missing tag throws RuntimeException. Every path that returns a value returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check above. A null tag is matched as an empty string and, like any
   * unlisted tag, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tags have the form "layout/<name>_0".
    switch (tag == null ? "" : tag) {
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/dialog_hints_0": return R.layout.dialog_hints;
      case "layout/fragment_level_selector_0": return R.layout.fragment_level_selector;
      case "layout/fragment_simple_view_pager_0": return R.layout.fragment_simple_view_pager;
      case "layout/fragment_task_0": return R.layout.fragment_task;
      case "layout/fragment_tasks_grid_page_0": return R.layout.fragment_tasks_grid_page;
      default: return 0;
    }
  }

  /**
   * Only BR.viewModel and BR._all have names here; any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR.viewModel ? "viewModel" : localId == BR._all ? "_all" : null;
  }

  /**
   * Returns exactly one dependency, the data-binding library's base adapters mapper, so the
   * bindings it knows about are resolved alongside these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
