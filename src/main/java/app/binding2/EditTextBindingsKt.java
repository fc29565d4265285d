/*
 * Static helpers that connect an EditText to an editor-action listener or to MutableLiveData.
 * bindText pushes values into the field, and bindTextTwoWay writes user edits back.
 */
package app.binding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

public final class EditTextBindingsKt {

  public static final void bindOnEditorAction(EditText editText, TextView.OnEditorActionListener listener) {
    editText.setOnEditorActionListener(listener);
  }

  public static final void bindText(
    EditText editText,
    MutableLiveData<String> liveData
  ) {
    // observeForever has no lifecycle owner, so the observer stays registered for as long as the
    // LiveData lives.
    liveData.observeForever(text -> editText.setText(text));
  }

  // Pushes user edits back into the live data while the field is enabled
  public static final void bindTextTwoWay(
    EditText editText,
    MutableLiveData<String> liveData
  ) {
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Edits made while the field is disabled, including programmatic setText calls, are not
        // written back.
        if (editText.isEnabled()) {
          liveData.setValue(s != null ? s.toString() : null);
        }
      }

      @Override
      public void beforeTextChanged(
        CharSequence s,
        int start,
        int count,
        int after
      ) {}

      @Override
      public void onTextChanged(
        CharSequence s,
        int start,
        int before,
        int count
      ) {}
    });
  }
}
