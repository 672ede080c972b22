/*
 * Abstract activity base that holds a web view, a root view and ad-related helpers for subclasses
 * to fill in. getContentView returns whatever view a subclass stored.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

public abstract class BaseAdActivity extends BaseEdgeToEdgeActivity {

   /**
    * Arrays.asList gives a fixed-size list, so adding or removing codes throws.
    */
   public static final List SUPPORTED_LANGUAGES = Arrays.asList("es", "pt", "de", "fr", "it");

   public FileStorage2 adRenderer;

   public MapDataManager adEventHandler;

   public AreaRepository adState;

   public WebView webView;

   public View view;

   @Override
   public final View getContentView() {
      return this.view;
   }
}
