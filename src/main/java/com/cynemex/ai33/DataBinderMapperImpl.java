/*
 * Maps layout resource ids to binding classes for 33 layouts. A static SparseIntArray turns each
 * R.layout id into a local number from 1 to 33. getDataBinder switches on that number, checks that
 * the root view's tag is the expected "layout/<name>_0" string and builds the matching binding. A
 * HashMap runs the other way, from tag string to R.layout id, for getLayoutId. Unknown layout ids
 * and tags give null or 0 rather than an error, so a caller that merges mappers can try the ones
 * returned by collectDependencies. Both tables and the switch must list the same layouts.
 */
package com.cynemex.ai33;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityAboutMeBindingImpl;
import com.cynemex.ai33.databinding.ActivityAiDrawingResultBindingImpl;
import com.cynemex.ai33.databinding.ActivityContentEmptyBindingImpl;
import com.cynemex.ai33.databinding.ActivityCreationBindingImpl;
import com.cynemex.ai33.databinding.ActivityCreationResultBindingImpl;
import com.cynemex.ai33.databinding.ActivityFeedBackBindingImpl;
import com.cynemex.ai33.databinding.ActivityFormulaBindingImpl;
import com.cynemex.ai33.databinding.ActivityHistoryDetailsBindingImpl;
import com.cynemex.ai33.databinding.ActivityHistoryRecordBindingImpl;
import com.cynemex.ai33.databinding.ActivityLoginDaohang19BindingImpl;
import com.cynemex.ai33.databinding.ActivityMainBindingImpl;
import com.cynemex.ai33.databinding.ActivityMineMainBindingImpl;
import com.cynemex.ai33.databinding.ActivityNewHandBindingImpl;
import com.cynemex.ai33.databinding.ActivityOriginalityBindingImpl;
import com.cynemex.ai33.databinding.ActivityPassWordHelpBindingImpl;
import com.cynemex.ai33.databinding.ActivityPayBindingImpl;
import com.cynemex.ai33.databinding.ActivityPrivacyBindingImpl;
import com.cynemex.ai33.databinding.ActivityRegisterDaohang19BindingImpl;
import com.cynemex.ai33.databinding.ActivityRegisterSmsBindingImpl;
import com.cynemex.ai33.databinding.ActivityReportBindingImpl;
import com.cynemex.ai33.databinding.ActivityResetPassWordBindingImpl;
import com.cynemex.ai33.databinding.ActivitySettingBindingImpl;
import com.cynemex.ai33.databinding.ActivityShareAppBindingImpl;
import com.cynemex.ai33.databinding.ActivitySplLaunchBindingImpl;
import com.cynemex.ai33.databinding.ActivityTextStyleBindingImpl;
import com.cynemex.ai33.databinding.ActivityWebBindingImpl;
import com.cynemex.ai33.databinding.EmptyLayoutBindingImpl;
import com.cynemex.ai33.databinding.FragmentAiDrawingBindingImpl;
import com.cynemex.ai33.databinding.FragmentAiDrawingHistoryBindingImpl;
import com.cynemex.ai33.databinding.FragmentAiDrawingResultBindingImpl;
import com.cynemex.ai33.databinding.FragmentMainBindingImpl;
import com.cynemex.ai33.databinding.FragmentRecordBindingImpl;
import com.cynemex.ai33.databinding.VwActivityVideoPickBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance reads the same static tables, which are filled when
 * the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 33 without gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder takes 0 to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYAIDRAWINGRESULT = 2;

  private static final int LAYOUT_ACTIVITYCONTENTEMPTY = 3;

  private static final int LAYOUT_ACTIVITYCREATION = 4;

  private static final int LAYOUT_ACTIVITYCREATIONRESULT = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFORMULA = 7;

  private static final int LAYOUT_ACTIVITYHISTORYDETAILS = 8;

  private static final int LAYOUT_ACTIVITYHISTORYRECORD = 9;

  private static final int LAYOUT_ACTIVITYLOGINDAOHANG19 = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMINEMAIN = 12;

  private static final int LAYOUT_ACTIVITYNEWHAND = 13;

  private static final int LAYOUT_ACTIVITYORIGINALITY = 14;

  private static final int LAYOUT_ACTIVITYPASSWORDHELP = 15;

  private static final int LAYOUT_ACTIVITYPAY = 16;

  private static final int LAYOUT_ACTIVITYPRIVACY = 17;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 18;

  private static final int LAYOUT_ACTIVITYREGISTERSMS = 19;

  private static final int LAYOUT_ACTIVITYREPORT = 20;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYSETTING = 22;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 23;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 24;

  private static final int LAYOUT_ACTIVITYTEXTSTYLE = 25;

  private static final int LAYOUT_ACTIVITYWEB = 26;

  private static final int LAYOUT_EMPTYLAYOUT = 27;

  private static final int LAYOUT_FRAGMENTAIDRAWING = 28;

  private static final int LAYOUT_FRAGMENTAIDRAWINGHISTORY = 29;

  private static final int LAYOUT_FRAGMENTAIDRAWINGRESULT = 30;

  private static final int LAYOUT_FRAGMENTMAIN = 31;

  private static final int LAYOUT_FRAGMENTRECORD = 32;

  private static final int LAYOUT_VWACTIVITYVIDEOPICK = 33;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; the capacity of 33 matches
   * the number of put calls below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each layout needs an entry here, a case in the switch below and a tag entry in
    // InnerLayoutIdLookup. A layout put here but missing from the switch falls through and returns
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_drawing_result, LAYOUT_ACTIVITYAIDRAWINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_empty, LAYOUT_ACTIVITYCONTENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation, LAYOUT_ACTIVITYCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_result, LAYOUT_ACTIVITYCREATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula, LAYOUT_ACTIVITYFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_details, LAYOUT_ACTIVITYHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record, LAYOUT_ACTIVITYHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_main, LAYOUT_ACTIVITYMINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_hand, LAYOUT_ACTIVITYNEWHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_originality, LAYOUT_ACTIVITYORIGINALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_help, LAYOUT_ACTIVITYPASSWORDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_sms, LAYOUT_ACTIVITYREGISTERSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass_word, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_style, LAYOUT_ACTIVITYTEXTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_drawing, LAYOUT_FRAGMENTAIDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_drawing_history, LAYOUT_FRAGMENTAIDRAWINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_drawing_result, LAYOUT_FRAGMENTAIDRAWINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vw_activity_video_pick, LAYOUT_VWACTIVITYVIDEOPICK);
  }

  /**
   * Looks up the local id, requires a non-null tag on the root view, then matches the tag against
   * the one string its layout accepts. For example, layoutId R.layout.activity_pay gives 16 and
   * tag "layout/activity_pay_0" builds an ActivityPayBindingImpl, while tag
   * "layout/activity_pay_1" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives the default 0, which skips everything below and ends in
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of unrelated layouts never need to
      // carry a tag.
      final Object tag = view.getTag();
      // For a known layout, a missing tag throws instead of returning null, so the caller fails at
      // this point rather than getting no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with the suffix "_0". Any other value,
      // including the tag string of a different layout, reaches that case's throw.
      switch(localizedLayoutId) {
        // equals is called on the literal, so a tag that is not a String is simply unequal and
        // leads to the exception, never to a ClassCastException.
        case  LAYOUT_ACTIVITYABOUTME: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, which calls its toString.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIDRAWINGRESULT: {
          if ("layout/activity_ai_drawing_result_0".equals(tag)) {
            return new ActivityAiDrawingResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_drawing_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTEMPTY: {
          if ("layout/activity_content_empty_0".equals(tag)) {
            return new ActivityContentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATION: {
          if ("layout/activity_creation_0".equals(tag)) {
            return new ActivityCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIONRESULT: {
          if ("layout/activity_creation_result_0".equals(tag)) {
            return new ActivityCreationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMULA: {
          if ("layout/activity_formula_0".equals(tag)) {
            return new ActivityFormulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAILS: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORD: {
          if ("layout/activity_history_record_0".equals(tag)) {
            return new ActivityHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        // The constructor receives the same component and view that were passed in; which child
        // views it binds is decided inside the binding class.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMAIN: {
          if ("layout/activity_mine_main_0".equals(tag)) {
            return new ActivityMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWHAND: {
          if ("layout/activity_new_hand_0".equals(tag)) {
            return new ActivityNewHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORIGINALITY: {
          if ("layout/activity_originality_0".equals(tag)) {
            return new ActivityOriginalityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_originality is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDHELP: {
          if ("layout/activity_pass_word_help_0".equals(tag)) {
            return new ActivityPassWordHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSMS: {
          if ("layout/activity_register_sms_0".equals(tag)) {
            return new ActivityRegisterSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTSTYLE: {
          if ("layout/activity_text_style_0".equals(tag)) {
            return new ActivityTextStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // empty_layout follows the same rule as the activity layouts: its root view's tag must
        // equal "layout/empty_layout_0".
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIDRAWING: {
          if ("layout/fragment_ai_drawing_0".equals(tag)) {
            return new FragmentAiDrawingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_drawing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIDRAWINGHISTORY: {
          if ("layout/fragment_ai_drawing_history_0".equals(tag)) {
            return new FragmentAiDrawingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_drawing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIDRAWINGRESULT: {
          if ("layout/fragment_ai_drawing_result_0".equals(tag)) {
            return new FragmentAiDrawingResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_drawing_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        // Last case. The switch has no default, but every local id from 1 to 33 has a case that
        // either returns or throws.
        case  LAYOUT_VWACTIVITYVIDEOPICK: {
          if ("layout/vw_activity_video_pick_0".equals(tag)) {
            return new VwActivityVideoPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vw_activity_video_pick is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant that returns null for every input, because no case builds a binding from a
   * view array. Its only effect is the tag check on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, so the views[0] read below never goes
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag such as "layout/activity_web_0" into
   * R.layout.activity_web.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // get returns null for a tag not in the map, and the conditional unboxes only a non-null
    // value, so an unknown tag yields 0 without a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id back into its name using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, and that null is passed straight to
    // the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, so that a merged mapper can also consult them when this
   * one returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two mappers added below; a new instance of each is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package, written fully qualified because its simple name is
    // the same as this class's.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for binding-variable ids, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all"; the table holds no other names.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys must match the strings tested in
   * getDataBinder character for character, or a tag accepted there would map to 0 here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 33 for the 33 tags below. Every tag is distinct, so no put overwrites
     * another.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Keys follow the pattern "layout/" + layout name + "_0", the same string getDataBinder
      // requires as the root view's tag.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_ai_drawing_result_0", R.layout.activity_ai_drawing_result);
      sKeys.put("layout/activity_content_empty_0", R.layout.activity_content_empty);
      sKeys.put("layout/activity_creation_0", R.layout.activity_creation);
      sKeys.put("layout/activity_creation_result_0", R.layout.activity_creation_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_formula_0", R.layout.activity_formula);
      sKeys.put("layout/activity_history_details_0", R.layout.activity_history_details);
      sKeys.put("layout/activity_history_record_0", R.layout.activity_history_record);
      sKeys.put("layout/activity_login_daohang19_0", R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_main_0", R.layout.activity_mine_main);
      sKeys.put("layout/activity_new_hand_0", R.layout.activity_new_hand);
      sKeys.put("layout/activity_originality_0", R.layout.activity_originality);
      sKeys.put("layout/activity_pass_word_help_0", R.layout.activity_pass_word_help);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_register_sms_0", R.layout.activity_register_sms);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reset_pass_word_0", R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_text_style_0", R.layout.activity_text_style);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/fragment_ai_drawing_0", R.layout.fragment_ai_drawing);
      sKeys.put("layout/fragment_ai_drawing_history_0", R.layout.fragment_ai_drawing_history);
      sKeys.put("layout/fragment_ai_drawing_result_0", R.layout.fragment_ai_drawing_result);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      // Last entry. This table and INTERNAL_LAYOUT_ID_LOOKUP each hold the same 33 layouts, in the
      // same order.
      sKeys.put("layout/vw_activity_video_pick_0", R.layout.vw_activity_video_pick);
    }
  }
}
