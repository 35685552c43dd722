package keyboard;
import android.app.Activity;
import android.view.inputmethod.*;
import android.widget.EditText;
import com.Melrivex.laotyping.MainSftKeybrd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.robolectric.Shadows.shadowOf;
@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
  @Test public void t() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    EditText edit = new EditText(activity); activity.setContentView(edit); edit.requestFocus();
    EditorInfo info = new EditorInfo();
    MainSftKeybrd ime = Robolectric.buildService(MainSftKeybrd.class).create().get();
    InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
    method.startInput(edit.onCreateInputConnection(info), info);
    System.out.println("eval " + ime.onEvaluateInputViewShown() + " req " + ime.onShowInputRequested(0, false) + " cfg " + ime.getResources().getConfiguration());
    method.showSoftInput(0, null);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    System.out.println("after showSoftInput kv=" + ime.keyboardView + " shown " + ime.isInputViewShown());
    try { ime.showWindow(true); } catch (Throwable e) { e.printStackTrace(System.out); }
    shadowOf(android.os.Looper.getMainLooper()).idle();
    System.out.println("after showWindow kv=" + ime.keyboardView + " shown " + ime.isInputViewShown() + " attached " + (ime.keyboardView != null && ime.keyboardView.isAttachedToWindow()) + " w " + (ime.keyboardView==null?0:ime.keyboardView.getWidth()));
  }
}
