/*
 * Shows the map legend, loaded from an HTML asset into a WebView, with the Up button closing the
 * screen. `onCreate` fills the inherited helper fields while this activity's scope is current.
 * `bindViews` then sets up the action bar and WebView and loads the page, picking a
 * language-specific asset when one is offered.
 */
package nz.co.lanmefen.topo.legend;

import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import nz.co.lanmefen.topo.R;
import unnamed.BaseAdActivity;
import unnamed.MapDataManager;
import unnamed.ActivityScope;
import unnamed.AreaRepository;
import unnamed.Injectable;
import unnamed.LegendWebViewClient;
import unnamed.FileStorage2;
import unnamed.StringUtils;
import unnamed.UiHelper;
import unnamed.ViewHost;

public final class LegendActivity_ extends BaseAdActivity implements ViewHost, Injectable {
   public static final int initialCode = 0;
   public final ActivityScope scope = new ActivityScope(19);

   public LegendActivity_() {
      new HashMap<>();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      ActivityScope outerScope = ActivityScope.current;
      ActivityScope.current = this.scope;
      // Here `enter` runs before the helper lookups, and all of them finish before
      // `super.onCreate`.
      ActivityScope.enter(this);
      this.flags = UiHelper.getAltInstance(this);
      this.adRenderer = FileStorage2.getInstance(this);
      this.adEventHandler = MapDataManager.getMainInstance(this);
      this.adState = AreaRepository.getInstance(this);
      super.onCreate(savedInstanceState);
      ActivityScope.current = outerScope;
      this.setContentView(R.layout.activity_legend);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // `android.R.id.home` is the Up arrow that `bindViews` turns on with
      // `setDisplayHomeAsUpEnabled`.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public final void bindViews(ViewHost host) {
      this.view = host.findView(R.id.root_view);
      this.webView = (WebView)host.findView(R.id.web_view);
      applyEdgeToEdge();
      this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.getColor(R.color.action_bar_background)));
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      WebSettings settings = this.webView.getSettings();
      settings.setAllowFileAccess(true);
      this.webView.setWebViewClient(new LegendWebViewClient(this));

      try {
         AssetManager assets = this.getAssets();
         // Only the first locale counts. If its language is "de" and "de" is in
         // `SUPPORTED_LANGUAGES`, the asset is "legend-de.html"; otherwise it is "legend.html".
         String language = this.getResources().getConfiguration().getLocales().get(0).getLanguage();
         try (InputStream is = assets.open(SUPPORTED_LANGUAGES.contains(language)
               ? StringUtils.concat("legend-", language, ".html")
               : "legend.html")) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            FileStorage2.copy(is, buffer);
            // The asset is decoded as UTF-8 and loaded with a null base URL and a null history
            // URL.
            String data = buffer.toString("UTF-8");
            this.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
         }
      } catch (IOException e) {
         // A missing or unreadable asset is recorded through `adEventHandler`, and no page is
         // loaded into the WebView.
         this.adEventHandler.recordException(e);
         e.getMessage();
      }

   }

   @Override
   public final void setContentView(int layoutResId) {
      super.setContentView(layoutResId);
      this.scope.notifyViewChanged(this);
   }

   @Override
   public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
      super.setContentView(view, layoutParams);
      this.scope.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.scope.notifyViewChanged(this);
   }
}
