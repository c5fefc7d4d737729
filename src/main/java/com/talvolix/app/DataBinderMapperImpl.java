/*
 * Turns a layout resource id and its root view into the matching binding object, and turns a
 * view's tag string back into a layout resource id. getDataBinder first looks up the resource id
 * in INTERNAL_LAYOUT_ID_LOOKUP to get a small local id. It then requires the view to carry a tag
 * and picks one of two switch methods by splitting local ids into groups of 50; the chosen method
 * builds the binding only when the tag equals the expected "layout/<name>_0" string, and throws
 * otherwise. getLayoutId runs the reverse direction through InnerLayoutIdLookup,
 * convertBrIdToString maps small variable ids to names through InnerBrLookup, and
 * collectDependencies returns one more mapper from the androidx base adapters library. Every table
 * is filled once in a static initializer, and the methods shown only read them.
 */
package com.talvolix.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.databinding.ActivityAboutBindingImpl;
import com.talvolix.app.databinding.ActivityArPhotoBindingImpl;
import com.talvolix.app.databinding.ActivityArScanBindingImpl;
import com.talvolix.app.databinding.ActivityArVideoBindingImpl;
import com.talvolix.app.databinding.ActivityDigitPaperBindingImpl;
import com.talvolix.app.databinding.ActivityFavourHistroyBindingImpl;
import com.talvolix.app.databinding.ActivityFavouriteHistoryBindingImpl;
import com.talvolix.app.databinding.ActivityLiveBindingImpl;
import com.talvolix.app.databinding.ActivityLiveDetailBindingImpl;
import com.talvolix.app.databinding.ActivityLoginBindingImpl;
import com.talvolix.app.databinding.ActivityMainBindingImpl;
import com.talvolix.app.databinding.ActivityNewsDetailBindingImpl;
import com.talvolix.app.databinding.ActivityPointBindingImpl;
import com.talvolix.app.databinding.ActivityPrivacyBindingImpl;
import com.talvolix.app.databinding.ActivityRegisterBindingImpl;
import com.talvolix.app.databinding.ActivityRetrieveBindingImpl;
import com.talvolix.app.databinding.ActivityRetrieveWebPwdBindingImpl;
import com.talvolix.app.databinding.ActivitySearchBindingImpl;
import com.talvolix.app.databinding.ActivitySplashBindingImpl;
import com.talvolix.app.databinding.ActivityUnregisterBindingImpl;
import com.talvolix.app.databinding.ActivityVideoDetailBindingImpl;
import com.talvolix.app.databinding.ActivityWebviewimageBindingImpl;
import com.talvolix.app.databinding.ActivityZwlistBindingImpl;
import com.talvolix.app.databinding.CommentPopwinBindingImpl;
import com.talvolix.app.databinding.DialogLoadingBindingImpl;
import com.talvolix.app.databinding.FragmentDigitalBindingImpl;
import com.talvolix.app.databinding.FragmentNews1BindingImpl;
import com.talvolix.app.databinding.FragmentNewsListBindingImpl;
import com.talvolix.app.databinding.FragmentPersonBindingImpl;
import com.talvolix.app.databinding.FragmentTopicBindingImpl;
import com.talvolix.app.databinding.FragmentTopicWebBindingImpl;
import com.talvolix.app.databinding.FragmentVideoBindingImpl;
import com.talvolix.app.databinding.GridItemPersonalBindingImpl;
import com.talvolix.app.databinding.HeaderNewsBannerBindingImpl;
import com.talvolix.app.databinding.ItemNewsCommentBindingImpl;
import com.talvolix.app.databinding.ItemNewslistDefaultBindingImpl;
import com.talvolix.app.databinding.ItemNewslistLargeBindingImpl;
import com.talvolix.app.databinding.ItemNewslistThreeBindingImpl;
import com.talvolix.app.databinding.ItemSearchBindingImpl;
import com.talvolix.app.databinding.ItemTopicBindingImpl;
import com.talvolix.app.databinding.ItemVideoListBindingImpl;
import com.talvolix.app.databinding.LayoutBannerBindingImpl;
import com.talvolix.app.databinding.LayoutCardNewsBindingImpl;
import com.talvolix.app.databinding.LayoutSearchHistroyItemBindingImpl;
import com.talvolix.app.databinding.LayoutTextSizeBindingImpl;
import com.talvolix.app.databinding.LayoutTitleBarBindingImpl;
import com.talvolix.app.databinding.LayoutTitleBarCommonBindingImpl;
import com.talvolix.app.databinding.LayoutTitleBarNewsBindingImpl;
import com.talvolix.app.databinding.LayoutWebviewBindingImpl;
import com.talvolix.app.databinding.MainFragmentBindingImpl;
import com.talvolix.app.databinding.TabViewVideoCommentBindingImpl;
import com.talvolix.app.databinding.TabViewVideoInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. Each handled layout gets a local id from 1 to 52.
 * Local id 0 means "not handled here", because SparseIntArray.get returns 0 for a key it does not
 * hold.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * First local id. Each constant's value must agree in three places: this declaration, its put in
   * the static block, and its case label in one of the switch methods. If they disagree, a layout
   * resolves to the wrong binding class or to null.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYARSCAN = 2;

  private static final int LAYOUT_ACTIVITYARVIDEO = 3;

  private static final int LAYOUT_ACTIVITYDIGITPAPER = 4;

  private static final int LAYOUT_ACTIVITYFAVOURHISTROY = 5;

  private static final int LAYOUT_ACTIVITYFAVOURITEHISTORY = 6;

  private static final int LAYOUT_ACTIVITYLIVE = 7;

  private static final int LAYOUT_ACTIVITYLIVEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  /**
   * Worked example: activity_main has local id 10, so (10 - 1) / 50 = 0 and getDataBinder hands it
   * to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPOINT = 12;

  private static final int LAYOUT_ACTIVITYPRIVACY = 13;

  private static final int LAYOUT_ACTIVITYREGISTER = 14;

  private static final int LAYOUT_ACTIVITYRETRIEVE = 15;

  private static final int LAYOUT_ACTIVITYRETRIEVEWEBPWD = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 18;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 19;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEWIMAGE = 21;

  private static final int LAYOUT_ACTIVITYZWLIST = 22;

  private static final int LAYOUT_COMMENTPOPWIN = 23;

  private static final int LAYOUT_DIALOGLOADING = 24;

  private static final int LAYOUT_FRAGMENTDIGITAL = 25;

  /**
   * The layout name ends in a digit, and the tag check still appends "_0", so the expected tag is
   * "layout/fragment_news1_0".
   */
  private static final int LAYOUT_FRAGMENTNEWS1 = 26;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 27;

  private static final int LAYOUT_FRAGMENTPERSON = 28;

  private static final int LAYOUT_FRAGMENTTOPIC = 29;

  private static final int LAYOUT_FRAGMENTTOPICWEB = 30;

  private static final int LAYOUT_FRAGMENTVIDEO = 31;

  private static final int LAYOUT_GRIDITEMPERSONAL = 32;

  private static final int LAYOUT_HEADERNEWSBANNER = 33;

  private static final int LAYOUT_ITEMNEWSCOMMENT = 34;

  private static final int LAYOUT_ITEMNEWSLISTDEFAULT = 35;

  private static final int LAYOUT_ITEMNEWSLISTLARGE = 36;

  private static final int LAYOUT_ITEMNEWSLISTTHREE = 37;

  private static final int LAYOUT_ITEMSEARCH = 38;

  /**
   * Used in the round trip traced in getLayoutId: local id 39 gives group (39 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMTOPIC = 39;

  private static final int LAYOUT_ITEMVIDEOLIST = 40;

  private static final int LAYOUT_LAYOUTBANNER = 41;

  private static final int LAYOUT_LAYOUTCARDNEWS = 42;

  private static final int LAYOUT_LAYOUTSEARCHHISTROYITEM = 43;

  private static final int LAYOUT_LAYOUTTEXTSIZE = 44;

  private static final int LAYOUT_LAYOUTTITLEBAR = 45;

  private static final int LAYOUT_LAYOUTTITLEBARCOMMON = 46;

  private static final int LAYOUT_LAYOUTTITLEBARNEWS = 47;

  private static final int LAYOUT_LAYOUTWEBVIEW = 48;

  private static final int LAYOUT_MAINFRAGMENT = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 = 0, so it is handled by
   * internalGetViewDataBinding0, while 51 gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_TABVIEWVIDEOCOMMENT = 50;

  /**
   * 51 and 52 are the ids in the second group. A new layout numbered 53 to 100 needs a case in
   * internalGetViewDataBinding1. Number 101 would also need a new group in getDataBinder.
   */
  private static final int LAYOUT_TABVIEWVIDEOINFO = 51;

  /**
   * This value is out of alphabetical order with the other names, but lookup does not depend on
   * order. Local ids only need to be unique and positive, and each one needs a case in the group
   * its number selects.
   */
  private static final int LAYOUT_ACTIVITYARPHOTO = 52;

  /**
   * The capacity of 52 matches the number of entries put below, so the array does not grow while
   * the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // SparseIntArray.put replaces the value of an existing key, so two entries with the same
    // R.layout key would keep only the later local id. The earlier layout's case would then become
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Entries can go in any order, because SparseIntArray keeps its keys sorted internally and
    // searches them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar_scan, LAYOUT_ACTIVITYARSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar_video, LAYOUT_ACTIVITYARVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digit_paper, LAYOUT_ACTIVITYDIGITPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favour_histroy, LAYOUT_ACTIVITYFAVOURHISTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourite_history, LAYOUT_ACTIVITYFAVOURITEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_detail, LAYOUT_ACTIVITYLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point, LAYOUT_ACTIVITYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieve, LAYOUT_ACTIVITYRETRIEVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieve_web_pwd, LAYOUT_ACTIVITYRETRIEVEWEBPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webviewimage, LAYOUT_ACTIVITYWEBVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zwlist, LAYOUT_ACTIVITYZWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_popwin, LAYOUT_COMMENTPOPWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital, LAYOUT_FRAGMENTDIGITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news1, LAYOUT_FRAGMENTNEWS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_web, LAYOUT_FRAGMENTTOPICWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_personal, LAYOUT_GRIDITEMPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_news_banner, LAYOUT_HEADERNEWSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_comment, LAYOUT_ITEMNEWSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newslist_default, LAYOUT_ITEMNEWSLISTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newslist_large, LAYOUT_ITEMNEWSLISTLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newslist_three, LAYOUT_ITEMNEWSLISTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_news, LAYOUT_LAYOUTCARDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_histroy_item, LAYOUT_LAYOUTSEARCHHISTROYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_size, LAYOUT_LAYOUTTEXTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_common, LAYOUT_LAYOUTTITLEBARCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_news, LAYOUT_LAYOUTTITLEBARNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_webview, LAYOUT_LAYOUTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_view_video_comment, LAYOUT_TABVIEWVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_view_video_info, LAYOUT_TABVIEWVIDEOINFO);
    // This last put brings the count to 52, matching the capacity given above and the highest
    // local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar_photo, LAYOUT_ACTIVITYARPHOTO);
  }

  /**
   * Creates the binding for a single root view. The outcome depends on the local id. An unknown
   * resource id gives null. A known id on a view with no tag throws RuntimeException. A known id
   * with the wrong tag throws IllegalArgumentException from the switch method. A known id with the
   * right tag returns a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, for example a layout from another
    // module, so the positive check below separates handled layouts from the rest.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the switch methods compare against the same
      // object that passed the null check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a RuntimeException before any string comparison. A tag that
        // is present but different is reported later as an IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first is needed because local ids start at 1. Ids 1 to 50 give group 0, and
      // ids 51 to 100 give group 1. Without the subtraction, id 50 would wrongly land in group 1.
      final int methodInvoked = (localizedLayoutId - 1) / 50;
      // There is no default branch. A group index of 2 or more, from a local id above 100, falls
      // out of the switch and returns null.
      switch(methodInvoked) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for every resource id that INTERNAL_LAYOUT_ID_LOOKUP does not hold, and for any
    // group without a case.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It looks up the local id and checks the
   * first view's tag, but it constructs no binding for any id. Every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking for null or an empty array first keeps views[0] below from throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining elements are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. It returns 0 for a null or unknown tag,
   * so callers can treat 0 as "no layout". Round trip example: "layout/item_topic_0" gives
   * R.layout.item_topic, which maps to local id 39 in group 0, whose case builds
   * ItemTopicBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null skips the map lookup entirely. The answer would be 0 either way,
    // since no null key is stored.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Tags differing in any character, such as "layout/item_topic_1", are absent from the map. The
    // null check then yields 0 instead of a NullPointerException from unboxing a null Integer.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * SparseArray.get returns null for ids it does not hold. For example, 5 gives "vm", while 6 or a
   * negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each call builds a new list holding one new mapper instance. The list capacity of 1 matches
   * that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one, so importing it would clash with DataBinderMapperImpl here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50 in a single switch. Each case calls equals on the string literal, so
   * a tag that is not a String, or a String with any other value, fails the comparison and leads
   * to the throw. This avoids a ClassCastException or NullPointerException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Pattern shared by every case: build the binding with the given component and view on an
      // exact tag match, otherwise throw with the layout name and the received tag in the message.
      case  LAYOUT_ACTIVITYABOUT: {
        // This literal must equal the key stored for activity_about in InnerLayoutIdLookup, so
        // that getLayoutId and this check agree on the same tag.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARSCAN: {
        if ("layout/activity_ar_scan_0".equals(tag)) {
          return new ActivityArScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARVIDEO: {
        if ("layout/activity_ar_video_0".equals(tag)) {
          return new ActivityArVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITPAPER: {
        if ("layout/activity_digit_paper_0".equals(tag)) {
          return new ActivityDigitPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_digit_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURHISTROY: {
        if ("layout/activity_favour_histroy_0".equals(tag)) {
          return new ActivityFavourHistroyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favour_histroy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURITEHISTORY: {
        if ("layout/activity_favourite_history_0".equals(tag)) {
          return new ActivityFavouriteHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favourite_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVE: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEDETAIL: {
        if ("layout/activity_live_detail_0".equals(tag)) {
          return new ActivityLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // For a view tagged "layout/activity_main_0" this returns a new ActivityMainBindingImpl. A
      // tag such as "layout/activity_login_0" on the same resource id throws instead of building
      // the other layout's binding.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINT: {
        if ("layout/activity_point_0".equals(tag)) {
          return new ActivityPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETRIEVE: {
        if ("layout/activity_retrieve_0".equals(tag)) {
          return new ActivityRetrieveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retrieve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETRIEVEWEBPWD: {
        if ("layout/activity_retrieve_web_pwd_0".equals(tag)) {
          return new ActivityRetrieveWebPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retrieve_web_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNREGISTER: {
        if ("layout/activity_unregister_0".equals(tag)) {
          return new ActivityUnregisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODETAIL: {
        if ("layout/activity_video_detail_0".equals(tag)) {
          return new ActivityVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWIMAGE: {
        if ("layout/activity_webviewimage_0".equals(tag)) {
          return new ActivityWebviewimageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webviewimage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZWLIST: {
        if ("layout/activity_zwlist_0".equals(tag)) {
          return new ActivityZwlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zwlist is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPOPWIN: {
        if ("layout/comment_popwin_0".equals(tag)) {
          return new CommentPopwinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_popwin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITAL: {
        if ("layout/fragment_digital_0".equals(tag)) {
          return new FragmentDigitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital is invalid. Received: " + tag);
      }
      // The comparison is exact, so "layout/fragment_news_0" or "layout/fragment_news1" would both
      // be rejected here.
      case  LAYOUT_FRAGMENTNEWS1: {
        if ("layout/fragment_news1_0".equals(tag)) {
          return new FragmentNews1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSLIST: {
        if ("layout/fragment_news_list_0".equals(tag)) {
          return new FragmentNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSON: {
        if ("layout/fragment_person_0".equals(tag)) {
          return new FragmentPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPIC: {
        if ("layout/fragment_topic_0".equals(tag)) {
          return new FragmentTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICWEB: {
        if ("layout/fragment_topic_web_0".equals(tag)) {
          return new FragmentTopicWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMPERSONAL: {
        if ("layout/grid_item_personal_0".equals(tag)) {
          return new GridItemPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNEWSBANNER: {
        if ("layout/header_news_banner_0".equals(tag)) {
          return new HeaderNewsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_news_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSCOMMENT: {
        if ("layout/item_news_comment_0".equals(tag)) {
          return new ItemNewsCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSLISTDEFAULT: {
        if ("layout/item_newslist_default_0".equals(tag)) {
          return new ItemNewslistDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newslist_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSLISTLARGE: {
        if ("layout/item_newslist_large_0".equals(tag)) {
          return new ItemNewslistLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newslist_large is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSLISTTHREE: {
        if ("layout/item_newslist_three_0".equals(tag)) {
          return new ItemNewslistThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newslist_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPIC: {
        if ("layout/item_topic_0".equals(tag)) {
          return new ItemTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOLIST: {
        if ("layout/item_video_list_0".equals(tag)) {
          return new ItemVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNER: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new LayoutBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDNEWS: {
        if ("layout/layout_card_news_0".equals(tag)) {
          return new LayoutCardNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHHISTROYITEM: {
        if ("layout/layout_search_histroy_item_0".equals(tag)) {
          return new LayoutSearchHistroyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_histroy_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEXTSIZE: {
        if ("layout/layout_text_size_0".equals(tag)) {
          return new LayoutTextSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_size is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new LayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBARCOMMON: {
        if ("layout/layout_title_bar_common_0".equals(tag)) {
          return new LayoutTitleBarCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar_common is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBARNEWS: {
        if ("layout/layout_title_bar_news_0".equals(tag)) {
          return new LayoutTitleBarNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEBVIEW: {
        if ("layout/layout_webview_0".equals(tag)) {
          return new LayoutWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFRAGMENT: {
        if ("layout/main_fragment_0".equals(tag)) {
          return new MainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      }
      // Last case of the first group. Local id 50 is the highest value this method accepts,
      // matching the (id - 1) / 50 split in getDataBinder.
      case  LAYOUT_TABVIEWVIDEOCOMMENT: {
        if ("layout/tab_view_video_comment_0".equals(tag)) {
          return new TabViewVideoCommentBindingImpl(component, view);
        }
        // The message includes the received tag, so the offending value appears in the exception;
        // it reads "null" only if a caller passes a null tag directly.
        throw new IllegalArgumentException("The tag for tab_view_video_comment is invalid. Received: " + tag);
      }
    }
    // When called from getDataBinder this is never reached, because every id from 1 to 50 has a
    // case above. It would return null for any other id passed in.
    return null;
  }

  /**
   * Handles local ids 51 to 100. Only 51 and 52 are in use. The same exact-tag rule applies as in
   * internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Ids 51 and 52 are the only ones that reach this switch from getDataBinder, since (51 - 1) /
    // 50 and (52 - 1) / 50 both equal 1.
    switch(localizedLayoutId) {
      case  LAYOUT_TABVIEWVIDEOINFO: {
        // Same exact-match rule as the first group: the expected string must stay identical to the
        // tab_view_video_info key in InnerLayoutIdLookup.
        if ("layout/tab_view_video_info_0".equals(tag)) {
          return new TabViewVideoInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_view_video_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARPHOTO: {
        // Although activity_ar_photo sorts among the activity layouts by name, it is served from
        // this second group because its local id is 52.
        if ("layout/activity_ar_photo_0".equals(tag)) {
          return new ActivityArPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar_photo is invalid. Received: " + tag);
      }
    }
    // Reached only for local ids in this group that have no case, from 53 up to 100.
    return null;
  }

  /**
   * Holds the names behind the small integer ids passed to convertBrIdToString. As a static nested
   * class, it is initialized the first time sKeys is read, so the table is built on the first
   * conversion rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 matches the six keys 0 to 5 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all". The other names sit at consecutive ids 1 to 5, so any id outside 0 to
      // 5 yields null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "item");
      sKeys.put(3, "starState");
      sKeys.put(4, "version");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. Like InnerBrLookup, it is initialized
   * on the first read of sKeys, so the table is not built until a tag is first looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 52 up to 64 buckets with a resize threshold of 48 (64 ×
     * 0.75). Putting all 52 entries therefore crosses the threshold once during the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Every key here must be character for character the same as the literal checked in the
      // matching case of the switch methods. Otherwise a tag resolved by getLayoutId would then be
      // rejected by getDataBinder.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_ar_scan_0", R.layout.activity_ar_scan);
      sKeys.put("layout/activity_ar_video_0", R.layout.activity_ar_video);
      sKeys.put("layout/activity_digit_paper_0", R.layout.activity_digit_paper);
      sKeys.put("layout/activity_favour_histroy_0", R.layout.activity_favour_histroy);
      sKeys.put("layout/activity_favourite_history_0", R.layout.activity_favourite_history);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_detail_0", R.layout.activity_live_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_point_0", R.layout.activity_point);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_retrieve_0", R.layout.activity_retrieve);
      sKeys.put("layout/activity_retrieve_web_pwd_0", R.layout.activity_retrieve_web_pwd);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_unregister_0", R.layout.activity_unregister);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_webviewimage_0", R.layout.activity_webviewimage);
      sKeys.put("layout/activity_zwlist_0", R.layout.activity_zwlist);
      sKeys.put("layout/comment_popwin_0", R.layout.comment_popwin);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/fragment_digital_0", R.layout.fragment_digital);
      // The stored key keeps the layout name's own digit before the "_0" suffix, mirroring the
      // string checked in the LAYOUT_FRAGMENTNEWS1 case.
      sKeys.put("layout/fragment_news1_0", R.layout.fragment_news1);
      sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      sKeys.put("layout/fragment_person_0", R.layout.fragment_person);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/fragment_topic_web_0", R.layout.fragment_topic_web);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/grid_item_personal_0", R.layout.grid_item_personal);
      sKeys.put("layout/header_news_banner_0", R.layout.header_news_banner);
      sKeys.put("layout/item_news_comment_0", R.layout.item_news_comment);
      sKeys.put("layout/item_newslist_default_0", R.layout.item_newslist_default);
      sKeys.put("layout/item_newslist_large_0", R.layout.item_newslist_large);
      sKeys.put("layout/item_newslist_three_0", R.layout.item_newslist_three);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
      sKeys.put("layout/item_video_list_0", R.layout.item_video_list);
      sKeys.put("layout/layout_banner_0", R.layout.layout_banner);
      sKeys.put("layout/layout_card_news_0", R.layout.layout_card_news);
      sKeys.put("layout/layout_search_histroy_item_0", R.layout.layout_search_histroy_item);
      sKeys.put("layout/layout_text_size_0", R.layout.layout_text_size);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/layout_title_bar_common_0", R.layout.layout_title_bar_common);
      sKeys.put("layout/layout_title_bar_news_0", R.layout.layout_title_bar_news);
      sKeys.put("layout/layout_webview_0", R.layout.layout_webview);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/tab_view_video_comment_0", R.layout.tab_view_video_comment);
      // Maps to the resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into local id 51, the first
      // id served by internalGetViewDataBinding1.
      sKeys.put("layout/tab_view_video_info_0", R.layout.tab_view_video_info);
      // Last of 52 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP, so each layout with a
      // local id also has a tag mapping back to it.
      sKeys.put("layout/activity_ar_photo_0", R.layout.activity_ar_photo);
    }
  }
}
