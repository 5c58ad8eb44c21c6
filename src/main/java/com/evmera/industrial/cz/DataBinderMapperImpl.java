/*
 * Lets Android data binding turn this module's layout resources into binding objects, and turn a
 * view's layout tag back into a resource id. A static SparseIntArray maps each R.layout id to a
 * dense local number from 1 to 97. getDataBinder switches on that number after checking that the
 * root view carries the exact tag string expected for the layout: a match builds the binding, a
 * wrong or missing tag throws, and an id not in the table returns null. getLayoutId does the
 * reverse through a tag-to-id HashMap, and convertBrIdToString maps small variable ids to names
 * through a SparseArray; both tables sit in private holder classes. Adding or renaming a layout
 * means keeping four things in step: its constant, its id-table entry, its switch case and its
 * tag-map entry.
 */
package com.evmera.industrial.cz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.databinding.ActivityAppDetailBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityCartBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityCertificateBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityCertificationBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityClassDetailBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityCloudDetailBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityCommDetailBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityCommodityListBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityDigitalServicerBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityDigitalTwinBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityEditTextBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityEducationMergeBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityExampleListBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityFinanceBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityInfoSubmitBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityIwantThanksBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityLoginBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityMainBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityMarketingBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityMsgCenterBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityMyCollsBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityMyOrdersBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityMySetBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityNodeAplicationBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityOnlyImage2BindingImpl;
import com.evmera.industrial.cz.databinding.ActivityOnlyImageBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityOnlyImagesBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityOrderDetailBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityOrderSubmitBindingImpl;
import com.evmera.industrial.cz.databinding.ActivitySearchBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityServiceCenterBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityShangYunDaiBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityShopCategoryBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityStartBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityThanksListBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityUnitedServicerBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityWebviewBindingImpl;
import com.evmera.industrial.cz.databinding.ActivityZongHeBindingImpl;
import com.evmera.industrial.cz.databinding.BannerLayoutBindingImpl;
import com.evmera.industrial.cz.databinding.DrawerQcBindingImpl;
import com.evmera.industrial.cz.databinding.FootExampleBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentAppBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentBankBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentClassBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentClassIntroBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentClassMenuBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentCommDataBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentCommDetailBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentEdu1BindingImpl;
import com.evmera.industrial.cz.databinding.FragmentEdu2BindingImpl;
import com.evmera.industrial.cz.databinding.FragmentExamResultsBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentExamShowBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentExamStarsBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentExamThanksBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentExamplesBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentHomeListBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentIndustrialBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentLessonBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentLicenseBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentMarket1BindingImpl;
import com.evmera.industrial.cz.databinding.FragmentMsgBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentMyBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentMyOrdersBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentOnlyImagesBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentPieYsczBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentSaasBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentShopBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentSoftwareBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentSolutionBindingImpl;
import com.evmera.industrial.cz.databinding.FragmentVideoBindingImpl;
import com.evmera.industrial.cz.databinding.ItemAppBindingImpl;
import com.evmera.industrial.cz.databinding.ItemAppImageBindingImpl;
import com.evmera.industrial.cz.databinding.ItemCartBindingImpl;
import com.evmera.industrial.cz.databinding.ItemCategory1BindingImpl;
import com.evmera.industrial.cz.databinding.ItemCategory2BindingImpl;
import com.evmera.industrial.cz.databinding.ItemCenterBindingImpl;
import com.evmera.industrial.cz.databinding.ItemCertficateBindingImpl;
import com.evmera.industrial.cz.databinding.ItemDigitalServiceBindingImpl;
import com.evmera.industrial.cz.databinding.ItemExample1BindingImpl;
import com.evmera.industrial.cz.databinding.ItemFanganBindingImpl;
import com.evmera.industrial.cz.databinding.ItemFinancyBindingImpl;
import com.evmera.industrial.cz.databinding.ItemLicenseBindingImpl;
import com.evmera.industrial.cz.databinding.ItemMarketBindingImpl;
import com.evmera.industrial.cz.databinding.ItemMenuBindingImpl;
import com.evmera.industrial.cz.databinding.ItemMenuShopBindingImpl;
import com.evmera.industrial.cz.databinding.ItemMsgBindingImpl;
import com.evmera.industrial.cz.databinding.ItemOrderBindingImpl;
import com.evmera.industrial.cz.databinding.ItemPieBindingImpl;
import com.evmera.industrial.cz.databinding.ItemSaasBindingImpl;
import com.evmera.industrial.cz.databinding.ItemShop1BindingImpl;
import com.evmera.industrial.cz.databinding.ItemShop2BindingImpl;
import com.evmera.industrial.cz.databinding.ItemSolutionBindingImpl;
import com.evmera.industrial.cz.databinding.ItemStarBindingImpl;
import com.evmera.industrial.cz.databinding.ItemThanksBindingImpl;
import com.evmera.industrial.cz.databinding.ItemTwinBindingImpl;
import com.evmera.industrial.cz.databinding.ItemUnitedBindingImpl;
import com.evmera.industrial.cz.databinding.ItemZhjjfaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; all lookups read static tables. Every instance therefore behaves the
 * same, and creating several, as collectDependencies does for the library mappers, costs no shared
 * state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats only results above 0 as known layouts. A constant of 0 would make its
   * layout look unknown and return null. The 38 activity layouts take 1 through 38, sorted by
   * layout name.
   */
  private static final int LAYOUT_ACTIVITYAPPDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCART = 2;

  private static final int LAYOUT_ACTIVITYCERTIFICATE = 3;

  private static final int LAYOUT_ACTIVITYCERTIFICATION = 4;

  private static final int LAYOUT_ACTIVITYCLASSDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCLOUDDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCOMMDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOMMODITYLIST = 8;

  private static final int LAYOUT_ACTIVITYDIGITALSERVICER = 9;

  private static final int LAYOUT_ACTIVITYDIGITALTWIN = 10;

  private static final int LAYOUT_ACTIVITYEDITTEXT = 11;

  private static final int LAYOUT_ACTIVITYEDUCATIONMERGE = 12;

  private static final int LAYOUT_ACTIVITYEXAMPLELIST = 13;

  private static final int LAYOUT_ACTIVITYFINANCE = 14;

  private static final int LAYOUT_ACTIVITYINFOSUBMIT = 15;

  private static final int LAYOUT_ACTIVITYIWANTTHANKS = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMARKETING = 19;

  private static final int LAYOUT_ACTIVITYMSGCENTER = 20;

  private static final int LAYOUT_ACTIVITYMYCOLLS = 21;

  private static final int LAYOUT_ACTIVITYMYORDERS = 22;

  private static final int LAYOUT_ACTIVITYMYSET = 23;

  private static final int LAYOUT_ACTIVITYNODEAPLICATION = 24;

  private static final int LAYOUT_ACTIVITYONLYIMAGE = 25;

  private static final int LAYOUT_ACTIVITYONLYIMAGE2 = 26;

  private static final int LAYOUT_ACTIVITYONLYIMAGES = 27;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 28;

  private static final int LAYOUT_ACTIVITYORDERSUBMIT = 29;

  private static final int LAYOUT_ACTIVITYSEARCH = 30;

  private static final int LAYOUT_ACTIVITYSERVICECENTER = 31;

  private static final int LAYOUT_ACTIVITYSHANGYUNDAI = 32;

  private static final int LAYOUT_ACTIVITYSHOPCATEGORY = 33;

  private static final int LAYOUT_ACTIVITYSTART = 34;

  private static final int LAYOUT_ACTIVITYTHANKSLIST = 35;

  private static final int LAYOUT_ACTIVITYUNITEDSERVICER = 36;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 37;

  private static final int LAYOUT_ACTIVITYZONGHE = 38;

  /**
   * banner_layout, drawer_qc and foot_example take 39 to 41, between the activity and fragment
   * groups, because the numbering follows the sorted layout names. The values never leave this
   * class. Renumbering changes nothing outside, as long as each stays positive and distinct and
   * the table and switch keep referring to the constants by name.
   */
  private static final int LAYOUT_BANNERLAYOUT = 39;

  private static final int LAYOUT_DRAWERQC = 40;

  private static final int LAYOUT_FOOTEXAMPLE = 41;

  /**
   * The 29 fragment layouts take 42 through 70. Inserting a new layout in name order shifts every
   * later number by one. That is harmless only if the lookup entry and the switch case for each
   * shifted layout keep using the same named constant.
   */
  private static final int LAYOUT_FRAGMENTAPP = 42;

  private static final int LAYOUT_FRAGMENTBANK = 43;

  private static final int LAYOUT_FRAGMENTCLASS = 44;

  private static final int LAYOUT_FRAGMENTCLASSINTRO = 45;

  private static final int LAYOUT_FRAGMENTCLASSMENU = 46;

  private static final int LAYOUT_FRAGMENTCOMMDATA = 47;

  private static final int LAYOUT_FRAGMENTCOMMDETAIL = 48;

  private static final int LAYOUT_FRAGMENTEDU1 = 49;

  private static final int LAYOUT_FRAGMENTEDU2 = 50;

  private static final int LAYOUT_FRAGMENTEXAMRESULTS = 51;

  private static final int LAYOUT_FRAGMENTEXAMSHOW = 52;

  private static final int LAYOUT_FRAGMENTEXAMSTARS = 53;

  private static final int LAYOUT_FRAGMENTEXAMTHANKS = 54;

  private static final int LAYOUT_FRAGMENTEXAMPLES = 55;

  private static final int LAYOUT_FRAGMENTHOMELIST = 56;

  private static final int LAYOUT_FRAGMENTINDUSTRIAL = 57;

  private static final int LAYOUT_FRAGMENTLESSON = 58;

  private static final int LAYOUT_FRAGMENTLICENSE = 59;

  private static final int LAYOUT_FRAGMENTMARKET1 = 60;

  private static final int LAYOUT_FRAGMENTMSG = 61;

  private static final int LAYOUT_FRAGMENTMY = 62;

  private static final int LAYOUT_FRAGMENTMYORDERS = 63;

  private static final int LAYOUT_FRAGMENTONLYIMAGES = 64;

  private static final int LAYOUT_FRAGMENTPIEYSCZ = 65;

  private static final int LAYOUT_FRAGMENTSAAS = 66;

  private static final int LAYOUT_FRAGMENTSHOP = 67;

  private static final int LAYOUT_FRAGMENTSOFTWARE = 68;

  private static final int LAYOUT_FRAGMENTSOLUTION = 69;

  private static final int LAYOUT_FRAGMENTVIDEO = 70;

  /**
   * The 27 item layouts take 71 through 97, again in name order.
   */
  private static final int LAYOUT_ITEMAPP = 71;

  private static final int LAYOUT_ITEMAPPIMAGE = 72;

  private static final int LAYOUT_ITEMCART = 73;

  private static final int LAYOUT_ITEMCATEGORY1 = 74;

  private static final int LAYOUT_ITEMCATEGORY2 = 75;

  private static final int LAYOUT_ITEMCENTER = 76;

  private static final int LAYOUT_ITEMCERTFICATE = 77;

  private static final int LAYOUT_ITEMDIGITALSERVICE = 78;

  private static final int LAYOUT_ITEMEXAMPLE1 = 79;

  private static final int LAYOUT_ITEMFANGAN = 80;

  private static final int LAYOUT_ITEMFINANCY = 81;

  private static final int LAYOUT_ITEMLICENSE = 82;

  private static final int LAYOUT_ITEMMARKET = 83;

  private static final int LAYOUT_ITEMMENU = 84;

  private static final int LAYOUT_ITEMMENUSHOP = 85;

  private static final int LAYOUT_ITEMMSG = 86;

  private static final int LAYOUT_ITEMORDER = 87;

  private static final int LAYOUT_ITEMPIE = 88;

  private static final int LAYOUT_ITEMSAAS = 89;

  private static final int LAYOUT_ITEMSHOP1 = 90;

  private static final int LAYOUT_ITEMSHOP2 = 91;

  private static final int LAYOUT_ITEMSOLUTION = 92;

  private static final int LAYOUT_ITEMSTAR = 93;

  private static final int LAYOUT_ITEMTHANKS = 94;

  private static final int LAYOUT_ITEMTWIN = 95;

  private static final int LAYOUT_ITEMUNITED = 96;

  /**
   * The highest local id, 97, equals the number of layouts handled here. That is the figure passed
   * as the initial capacity of both lookup tables.
   */
  private static final int LAYOUT_ITEMZHJJFA = 97;

  /**
   * Keyed by the R.layout resource id and valued by the local constant above. SparseIntArray keeps
   * its keys sorted and searches them by binary search, so the order of the put calls below does
   * not affect lookups. A capacity of 97 holds every entry without growing. The table is filled
   * once, in the static initializer, when the class is initialized, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // Trace: put(R.layout.activity_app_detail, 1). A later getDataBinder call with that resource
    // id reads back 1 and lands on case LAYOUT_ACTIVITYAPPDETAIL. A second put with the same key
    // would replace the earlier value, but each distinct layout resource has its own id, so no
    // entry here overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_detail, LAYOUT_ACTIVITYAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certification, LAYOUT_ACTIVITYCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_detail, LAYOUT_ACTIVITYCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_detail, LAYOUT_ACTIVITYCLOUDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_detail, LAYOUT_ACTIVITYCOMMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_list, LAYOUT_ACTIVITYCOMMODITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_servicer, LAYOUT_ACTIVITYDIGITALSERVICER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_twin, LAYOUT_ACTIVITYDIGITALTWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_text, LAYOUT_ACTIVITYEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_merge, LAYOUT_ACTIVITYEDUCATIONMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_example_list, LAYOUT_ACTIVITYEXAMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance, LAYOUT_ACTIVITYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_submit, LAYOUT_ACTIVITYINFOSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iwant_thanks, LAYOUT_ACTIVITYIWANTTHANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing, LAYOUT_ACTIVITYMARKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_center, LAYOUT_ACTIVITYMSGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_colls, LAYOUT_ACTIVITYMYCOLLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_orders, LAYOUT_ACTIVITYMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_set, LAYOUT_ACTIVITYMYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_node_aplication, LAYOUT_ACTIVITYNODEAPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_only_image, LAYOUT_ACTIVITYONLYIMAGE);
    // activity_only_image, activity_only_image_2 and activity_only_images are three separate
    // resources. They map to 25, 26 and 27, so each reaches its own case and its own tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_only_image_2, LAYOUT_ACTIVITYONLYIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_only_images, LAYOUT_ACTIVITYONLYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_submit, LAYOUT_ACTIVITYORDERSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_center, LAYOUT_ACTIVITYSERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shang_yun_dai, LAYOUT_ACTIVITYSHANGYUNDAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_category, LAYOUT_ACTIVITYSHOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thanks_list, LAYOUT_ACTIVITYTHANKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_united_servicer, LAYOUT_ACTIVITYUNITEDSERVICER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zong_he, LAYOUT_ACTIVITYZONGHE);
    // The three layouts outside the activity, fragment and item prefixes are registered the same
    // way. Without an entry here, a layout gets 0 from the lookup and null from getDataBinder,
    // even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_layout, LAYOUT_BANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_qc, LAYOUT_DRAWERQC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foot_example, LAYOUT_FOOTEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app, LAYOUT_FRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank, LAYOUT_FRAGMENTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_intro, LAYOUT_FRAGMENTCLASSINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_menu, LAYOUT_FRAGMENTCLASSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comm_data, LAYOUT_FRAGMENTCOMMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comm_detail, LAYOUT_FRAGMENTCOMMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edu_1, LAYOUT_FRAGMENTEDU1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edu_2, LAYOUT_FRAGMENTEDU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_results, LAYOUT_FRAGMENTEXAMRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_show, LAYOUT_FRAGMENTEXAMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_stars, LAYOUT_FRAGMENTEXAMSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_thanks, LAYOUT_FRAGMENTEXAMTHANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_examples, LAYOUT_FRAGMENTEXAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_list, LAYOUT_FRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industrial, LAYOUT_FRAGMENTINDUSTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson, LAYOUT_FRAGMENTLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, LAYOUT_FRAGMENTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_1, LAYOUT_FRAGMENTMARKET1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_orders, LAYOUT_FRAGMENTMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_only_images, LAYOUT_FRAGMENTONLYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pie_yscz, LAYOUT_FRAGMENTPIEYSCZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saas, LAYOUT_FRAGMENTSAAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_software, LAYOUT_FRAGMENTSOFTWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_solution, LAYOUT_FRAGMENTSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    // Item layouts use the same entry shape. For example, R.layout.item_cart maps to 73 and
    // therefore to the case that expects the tag "layout/item_cart_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_image, LAYOUT_ITEMAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_1, LAYOUT_ITEMCATEGORY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_2, LAYOUT_ITEMCATEGORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center, LAYOUT_ITEMCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_certficate, LAYOUT_ITEMCERTFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_service, LAYOUT_ITEMDIGITALSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_example_1, LAYOUT_ITEMEXAMPLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fangan, LAYOUT_ITEMFANGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_financy, LAYOUT_ITEMFINANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_license, LAYOUT_ITEMLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market, LAYOUT_ITEMMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_shop, LAYOUT_ITEMMENUSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pie, LAYOUT_ITEMPIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saas, LAYOUT_ITEMSAAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_1, LAYOUT_ITEMSHOP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_2, LAYOUT_ITEMSHOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_solution, LAYOUT_ITEMSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_star, LAYOUT_ITEMSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thanks, LAYOUT_ITEMTHANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twin, LAYOUT_ITEMTWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_united, LAYOUT_ITEMUNITED);
    // This is the last of the 97 entries, one per local constant. A layout registered in
    // InnerLayoutIdLookup but missing here would still resolve through getLayoutId, yet get null
    // from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhjjfa, LAYOUT_ITEMZHJJFA);
  }

  /**
   * Returns the mappers of the library modules this one depends on: the base adapters mapper and
   * the mappers of com.basic.library and com.evmera.map. Layouts and variable names from those
   * modules are resolved through them, not through this class. A new list is built on every call.
   * Removing an entry means layouts from that module get no binding through this chain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls. The caller receives the mappers in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.basic.library.DataBinderMapperImpl());
    result.add(new com.evmera.map.DataBinderMapperImpl());
    return result;
  }

  /**
   * Three outcomes are possible. For an id not in INTERNAL_LAYOUT_ID_LOOKUP the method returns
   * null, so mappers for other modules can handle that layout. For a known id, the root view's tag
   * must equal the string named in that layout's case, and then a new binding is built from
   * component and view. Otherwise it throws: RuntimeException for a null tag,
   * IllegalArgumentException for any other tag. A new binding object is created on every
   * successful call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or any id never put into the table, yields the
    // SparseIntArray default of 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing the local id before reading the tag means views of layouts that do not belong to
    // this mapper never trigger the tag exceptions below. They simply get null.
    if(localizedLayoutId > 0) {
      // The tag is an Object. Each case compares it with String.equals on the expected literal, so
      // a tag that is not a String never matches and leads to the IllegalArgumentException. That
      // message shows the tag through its toString.
      final Object tag = view.getTag();
      // This check runs before the switch, so a known layout whose root view has no tag always
      // fails with this RuntimeException rather than with the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local value from 1 to 97 has a case, and each case either returns or throws. No
      // value read from the table falls through, and no case runs into the next.
      switch(localizedLayoutId) {
        // The literal must match the key for the same layout in InnerLayoutIdLookup.
        // getLayoutId("layout/activity_app_detail_0") then returns the very resource id that this
        // case accepts, and the two lookups agree.
        case  LAYOUT_ACTIVITYAPPDETAIL: {
          if ("layout/activity_app_detail_0".equals(tag)) {
            return new ActivityAppDetailBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually found. For example, a view
          // whose tag is "layout/activity_cart_0", passed with the activity_app_detail id, fails
          // with "Received: layout/activity_cart_0". This shows which layout the view really came
          // from.
          throw new IllegalArgumentException("The tag for activity_app_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATE: {
          if ("layout/activity_certificate_0".equals(tag)) {
            return new ActivityCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATION: {
          if ("layout/activity_certification_0".equals(tag)) {
            return new ActivityCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSDETAIL: {
          if ("layout/activity_class_detail_0".equals(tag)) {
            return new ActivityClassDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDDETAIL: {
          if ("layout/activity_cloud_detail_0".equals(tag)) {
            return new ActivityCloudDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMDETAIL: {
          if ("layout/activity_comm_detail_0".equals(tag)) {
            return new ActivityCommDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITYLIST: {
          if ("layout/activity_commodity_list_0".equals(tag)) {
            return new ActivityCommodityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIGITALSERVICER: {
          if ("layout/activity_digital_servicer_0".equals(tag)) {
            return new ActivityDigitalServicerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_servicer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIGITALTWIN: {
          if ("layout/activity_digital_twin_0".equals(tag)) {
            return new ActivityDigitalTwinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_twin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITTEXT: {
          if ("layout/activity_edit_text_0".equals(tag)) {
            return new ActivityEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDUCATIONMERGE: {
          if ("layout/activity_education_merge_0".equals(tag)) {
            return new ActivityEducationMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_education_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMPLELIST: {
          if ("layout/activity_example_list_0".equals(tag)) {
            return new ActivityExampleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_example_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINANCE: {
          if ("layout/activity_finance_0".equals(tag)) {
            return new ActivityFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOSUBMIT: {
          if ("layout/activity_info_submit_0".equals(tag)) {
            return new ActivityInfoSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIWANTTHANKS: {
          if ("layout/activity_iwant_thanks_0".equals(tag)) {
            return new ActivityIwantThanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iwant_thanks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.activity_main) looks up 18 and reaches this case. If
        // v's tag is "layout/activity_main_0", it returns new ActivityMainBindingImpl(c, v). Any
        // other non-null tag throws here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETING: {
          if ("layout/activity_marketing_0".equals(tag)) {
            return new ActivityMarketingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGCENTER: {
          if ("layout/activity_msg_center_0".equals(tag)) {
            return new ActivityMsgCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLS: {
          if ("layout/activity_my_colls_0".equals(tag)) {
            return new ActivityMyCollsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_colls is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERS: {
          if ("layout/activity_my_orders_0".equals(tag)) {
            return new ActivityMyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSET: {
          if ("layout/activity_my_set_0".equals(tag)) {
            return new ActivityMySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNODEAPLICATION: {
          if ("layout/activity_node_aplication_0".equals(tag)) {
            return new ActivityNodeAplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_node_aplication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLYIMAGE: {
          if ("layout/activity_only_image_0".equals(tag)) {
            return new ActivityOnlyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_only_image is invalid. Received: " + tag);
        }
        // The match is exact. A view tagged "layout/activity_only_image_0" passed with the
        // activity_only_image_2 id throws here, even though the two names differ only by the "_2".
        case  LAYOUT_ACTIVITYONLYIMAGE2: {
          if ("layout/activity_only_image_2_0".equals(tag)) {
            return new ActivityOnlyImage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_only_image_2 is invalid. Received: " + tag);
        }
        // activity_only_images is the third of the closely named image layouts. Its tag
        // "layout/activity_only_images_0" is distinct from both of the other two, so none of the
        // three cases can accept another's view.
        case  LAYOUT_ACTIVITYONLYIMAGES: {
          if ("layout/activity_only_images_0".equals(tag)) {
            return new ActivityOnlyImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_only_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSUBMIT: {
          if ("layout/activity_order_submit_0".equals(tag)) {
            return new ActivityOrderSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICECENTER: {
          if ("layout/activity_service_center_0".equals(tag)) {
            return new ActivityServiceCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHANGYUNDAI: {
          if ("layout/activity_shang_yun_dai_0".equals(tag)) {
            return new ActivityShangYunDaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shang_yun_dai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPCATEGORY: {
          if ("layout/activity_shop_category_0".equals(tag)) {
            return new ActivityShopCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHANKSLIST: {
          if ("layout/activity_thanks_list_0".equals(tag)) {
            return new ActivityThanksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thanks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITEDSERVICER: {
          if ("layout/activity_united_servicer_0".equals(tag)) {
            return new ActivityUnitedServicerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_united_servicer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZONGHE: {
          if ("layout/activity_zong_he_0".equals(tag)) {
            return new ActivityZongHeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zong_he is invalid. Received: " + tag);
        }
        // banner_layout follows the same pattern as the activity cases. The tag is "layout/" plus
        // the resource name plus "_0", checked against the root view before the binding is built.
        case  LAYOUT_BANNERLAYOUT: {
          if ("layout/banner_layout_0".equals(tag)) {
            return new BannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERQC: {
          if ("layout/drawer_qc_0".equals(tag)) {
            return new DrawerQcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_qc is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTEXAMPLE: {
          if ("layout/foot_example_0".equals(tag)) {
            return new FootExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foot_example is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPP: {
          if ("layout/fragment_app_0".equals(tag)) {
            return new FragmentAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANK: {
          if ("layout/fragment_bank_0".equals(tag)) {
            return new FragmentBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASS: {
          if ("layout/fragment_class_0".equals(tag)) {
            return new FragmentClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSINTRO: {
          if ("layout/fragment_class_intro_0".equals(tag)) {
            return new FragmentClassIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSMENU: {
          if ("layout/fragment_class_menu_0".equals(tag)) {
            return new FragmentClassMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMDATA: {
          if ("layout/fragment_comm_data_0".equals(tag)) {
            return new FragmentCommDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMDETAIL: {
          if ("layout/fragment_comm_detail_0".equals(tag)) {
            return new FragmentCommDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_detail is invalid. Received: " + tag);
        }
        // In "layout/fragment_edu_1_0", the "_1" belongs to the resource name fragment_edu_1 and
        // the trailing "_0" is the suffix every tag in this class carries. The two numbers are
        // separate parts of the string.
        case  LAYOUT_FRAGMENTEDU1: {
          if ("layout/fragment_edu_1_0".equals(tag)) {
            return new FragmentEdu1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edu_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDU2: {
          if ("layout/fragment_edu_2_0".equals(tag)) {
            return new FragmentEdu2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edu_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMRESULTS: {
          if ("layout/fragment_exam_results_0".equals(tag)) {
            return new FragmentExamResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMSHOW: {
          if ("layout/fragment_exam_show_0".equals(tag)) {
            return new FragmentExamShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMSTARS: {
          if ("layout/fragment_exam_stars_0".equals(tag)) {
            return new FragmentExamStarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_stars is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMTHANKS: {
          if ("layout/fragment_exam_thanks_0".equals(tag)) {
            return new FragmentExamThanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_thanks is invalid. Received: " + tag);
        }
        // fragment_examples (55) and fragment_exam_thanks (54) share a prefix but have separate
        // constants and separate full-string tags. A view of one passed with the other's id
        // throws.
        case  LAYOUT_FRAGMENTEXAMPLES: {
          if ("layout/fragment_examples_0".equals(tag)) {
            return new FragmentExamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_examples is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELIST: {
          if ("layout/fragment_home_list_0".equals(tag)) {
            return new FragmentHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDUSTRIAL: {
          if ("layout/fragment_industrial_0".equals(tag)) {
            return new FragmentIndustrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industrial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLESSON: {
          if ("layout/fragment_lesson_0".equals(tag)) {
            return new FragmentLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSE: {
          if ("layout/fragment_license_0".equals(tag)) {
            return new FragmentLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKET1: {
          if ("layout/fragment_market_1_0".equals(tag)) {
            return new FragmentMarket1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if ("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        // fragment_my (62) and fragment_my_orders (63) are distinct resources. The exact equals
        // comparison keeps "layout/fragment_my_orders_0" from being accepted here.
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDERS: {
          if ("layout/fragment_my_orders_0".equals(tag)) {
            return new FragmentMyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLYIMAGES: {
          if ("layout/fragment_only_images_0".equals(tag)) {
            return new FragmentOnlyImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_only_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIEYSCZ: {
          if ("layout/fragment_pie_yscz_0".equals(tag)) {
            return new FragmentPieYsczBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pie_yscz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAAS: {
          if ("layout/fragment_saas_0".equals(tag)) {
            return new FragmentSaasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saas is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOFTWARE: {
          if ("layout/fragment_software_0".equals(tag)) {
            return new FragmentSoftwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_software is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOLUTION: {
          if ("layout/fragment_solution_0".equals(tag)) {
            return new FragmentSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        // Item layouts follow the same per-case check. A view from item_app_image passed with the
        // item_app id throws, because "layout/item_app_image_0" differs from "layout/item_app_0".
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPIMAGE: {
          if ("layout/item_app_image_0".equals(tag)) {
            return new ItemAppImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCART: {
          if ("layout/item_cart_0".equals(tag)) {
            return new ItemCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        // item_category_1 and item_category_2 (74 and 75) differ only in the digit. Each case
        // accepts only its own tag, so swapping layout ids between them fails fast here.
        case  LAYOUT_ITEMCATEGORY1: {
          if ("layout/item_category_1_0".equals(tag)) {
            return new ItemCategory1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY2: {
          if ("layout/item_category_2_0".equals(tag)) {
            return new ItemCategory2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCENTER: {
          if ("layout/item_center_0".equals(tag)) {
            return new ItemCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCERTFICATE: {
          if ("layout/item_certficate_0".equals(tag)) {
            return new ItemCertficateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_certficate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIGITALSERVICE: {
          if ("layout/item_digital_service_0".equals(tag)) {
            return new ItemDigitalServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_digital_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMPLE1: {
          if ("layout/item_example_1_0".equals(tag)) {
            return new ItemExample1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_example_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFANGAN: {
          if ("layout/item_fangan_0".equals(tag)) {
            return new ItemFanganBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fangan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINANCY: {
          if ("layout/item_financy_0".equals(tag)) {
            return new ItemFinancyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_financy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLICENSE: {
          if ("layout/item_license_0".equals(tag)) {
            return new ItemLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKET: {
          if ("layout/item_market_0".equals(tag)) {
            return new ItemMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUSHOP: {
          if ("layout/item_menu_shop_0".equals(tag)) {
            return new ItemMenuShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSG: {
          if ("layout/item_msg_0".equals(tag)) {
            return new ItemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIE: {
          if ("layout/item_pie_0".equals(tag)) {
            return new ItemPieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAAS: {
          if ("layout/item_saas_0".equals(tag)) {
            return new ItemSaasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saas is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOP1: {
          if ("layout/item_shop_1_0".equals(tag)) {
            return new ItemShop1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOP2: {
          if ("layout/item_shop_2_0".equals(tag)) {
            return new ItemShop2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOLUTION: {
          if ("layout/item_solution_0".equals(tag)) {
            return new ItemSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAR: {
          if ("layout/item_star_0".equals(tag)) {
            return new ItemStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKS: {
          if ("layout/item_thanks_0".equals(tag)) {
            return new ItemThanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWIN: {
          if ("layout/item_twin_0".equals(tag)) {
            return new ItemTwinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITED: {
          if ("layout/item_united_0".equals(tag)) {
            return new ItemUnitedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_united is invalid. Received: " + tag);
        }
        // The last case, local id 97. After it the switch ends, and every known id has already
        // returned or thrown.
        case  LAYOUT_ITEMZHJJFA: {
          if ("layout/item_zhjjfa_0".equals(tag)) {
            return new ItemZhjjfaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zhjjfa is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, that is, when the layout is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than throwing leaves room for other mappers
    // to supply the binding.
    return null;
  }

  /**
   * Overload for layouts whose root comes as several views. A null or empty array returns null at
   * once, before any lookup, so views[0] below is always present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are never read by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws here,
        // even though the switch below then has nothing to match.
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module has a case in this switch. A known layout with a tagged first
      // view therefore falls through to the null return below, the same result as an unknown
      // layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: given a tag string such as a root view carries,
   * returns the R.layout id that produced it. Returns 0 when there is none. The first call
   * initializes InnerLayoutIdLookup and fills its map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. That also keeps InnerLayoutIdLookup from
    // being initialized for such calls.
    if (tag == null) {
      return 0;
    }
    // Trace: "layout/fragment_shop_0" finds R.layout.fragment_shop. "layout/fragment_shop_1", or a
    // tag from another module, finds nothing and yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing entry is turned into 0. Android resource ids are never 0, so the caller cannot
    // mistake this result for a real layout. A found value is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Only ids 0 to 3 are present; any other
   * id, negative ones included, returns null from SparseArray.get. The first call builds the
   * table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Trace: localId 2 gives "viewModel", 3 gives "vm", and 4 gives null, which is passed straight
    // to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: the JVM initializes a nested static class on first use. sKeys is therefore
   * filled on the first convertBrIdToString call, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four entries. The keys run densely from 0 to 3, so no gaps
     * need handling.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Names are stored without changes. The ids here must match the numeric ids the binding
      // classes use for these variables, or conversions return the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Holder class for the tag-to-resource map read by getLayoutId. Like InnerBrLookup, it is
   * initialized lazily on first access, so the 97 entries are built only when a tag lookup is
   * first needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 97 is the number of entries put below, passed as an initial-capacity hint. The map is filled
     * once in the static block and only read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Key and value mirror the first lookup table and the tag literal in the matching switch
      // case. getDataBinder(c, v, getLayoutId(tag)) therefore reaches the case whose expected
      // string equals the tag it started from.
      sKeys.put("layout/activity_app_detail_0", R.layout.activity_app_detail);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_certificate_0", R.layout.activity_certificate);
      sKeys.put("layout/activity_certification_0", R.layout.activity_certification);
      sKeys.put("layout/activity_class_detail_0", R.layout.activity_class_detail);
      sKeys.put("layout/activity_cloud_detail_0", R.layout.activity_cloud_detail);
      sKeys.put("layout/activity_comm_detail_0", R.layout.activity_comm_detail);
      sKeys.put("layout/activity_commodity_list_0", R.layout.activity_commodity_list);
      sKeys.put("layout/activity_digital_servicer_0", R.layout.activity_digital_servicer);
      sKeys.put("layout/activity_digital_twin_0", R.layout.activity_digital_twin);
      sKeys.put("layout/activity_edit_text_0", R.layout.activity_edit_text);
      sKeys.put("layout/activity_education_merge_0", R.layout.activity_education_merge);
      sKeys.put("layout/activity_example_list_0", R.layout.activity_example_list);
      sKeys.put("layout/activity_finance_0", R.layout.activity_finance);
      sKeys.put("layout/activity_info_submit_0", R.layout.activity_info_submit);
      sKeys.put("layout/activity_iwant_thanks_0", R.layout.activity_iwant_thanks);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_marketing_0", R.layout.activity_marketing);
      sKeys.put("layout/activity_msg_center_0", R.layout.activity_msg_center);
      sKeys.put("layout/activity_my_colls_0", R.layout.activity_my_colls);
      sKeys.put("layout/activity_my_orders_0", R.layout.activity_my_orders);
      sKeys.put("layout/activity_my_set_0", R.layout.activity_my_set);
      sKeys.put("layout/activity_node_aplication_0", R.layout.activity_node_aplication);
      sKeys.put("layout/activity_only_image_0", R.layout.activity_only_image);
      // The three image layouts again get three separate keys. "layout/activity_only_image_2_0"
      // resolves only to R.layout.activity_only_image_2, never to either neighbour.
      sKeys.put("layout/activity_only_image_2_0", R.layout.activity_only_image_2);
      sKeys.put("layout/activity_only_images_0", R.layout.activity_only_images);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_submit_0", R.layout.activity_order_submit);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_service_center_0", R.layout.activity_service_center);
      sKeys.put("layout/activity_shang_yun_dai_0", R.layout.activity_shang_yun_dai);
      sKeys.put("layout/activity_shop_category_0", R.layout.activity_shop_category);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_thanks_list_0", R.layout.activity_thanks_list);
      sKeys.put("layout/activity_united_servicer_0", R.layout.activity_united_servicer);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_zong_he_0", R.layout.activity_zong_he);
      sKeys.put("layout/banner_layout_0", R.layout.banner_layout);
      sKeys.put("layout/drawer_qc_0", R.layout.drawer_qc);
      sKeys.put("layout/foot_example_0", R.layout.foot_example);
      sKeys.put("layout/fragment_app_0", R.layout.fragment_app);
      sKeys.put("layout/fragment_bank_0", R.layout.fragment_bank);
      sKeys.put("layout/fragment_class_0", R.layout.fragment_class);
      sKeys.put("layout/fragment_class_intro_0", R.layout.fragment_class_intro);
      sKeys.put("layout/fragment_class_menu_0", R.layout.fragment_class_menu);
      sKeys.put("layout/fragment_comm_data_0", R.layout.fragment_comm_data);
      sKeys.put("layout/fragment_comm_detail_0", R.layout.fragment_comm_detail);
      sKeys.put("layout/fragment_edu_1_0", R.layout.fragment_edu_1);
      sKeys.put("layout/fragment_edu_2_0", R.layout.fragment_edu_2);
      sKeys.put("layout/fragment_exam_results_0", R.layout.fragment_exam_results);
      sKeys.put("layout/fragment_exam_show_0", R.layout.fragment_exam_show);
      sKeys.put("layout/fragment_exam_stars_0", R.layout.fragment_exam_stars);
      sKeys.put("layout/fragment_exam_thanks_0", R.layout.fragment_exam_thanks);
      sKeys.put("layout/fragment_examples_0", R.layout.fragment_examples);
      sKeys.put("layout/fragment_home_list_0", R.layout.fragment_home_list);
      sKeys.put("layout/fragment_industrial_0", R.layout.fragment_industrial);
      sKeys.put("layout/fragment_lesson_0", R.layout.fragment_lesson);
      sKeys.put("layout/fragment_license_0", R.layout.fragment_license);
      sKeys.put("layout/fragment_market_1_0", R.layout.fragment_market_1);
      sKeys.put("layout/fragment_msg_0", R.layout.fragment_msg);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_orders_0", R.layout.fragment_my_orders);
      sKeys.put("layout/fragment_only_images_0", R.layout.fragment_only_images);
      sKeys.put("layout/fragment_pie_yscz_0", R.layout.fragment_pie_yscz);
      sKeys.put("layout/fragment_saas_0", R.layout.fragment_saas);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_software_0", R.layout.fragment_software);
      sKeys.put("layout/fragment_solution_0", R.layout.fragment_solution);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_app_0", R.layout.item_app);
      sKeys.put("layout/item_app_image_0", R.layout.item_app_image);
      sKeys.put("layout/item_cart_0", R.layout.item_cart);
      sKeys.put("layout/item_category_1_0", R.layout.item_category_1);
      sKeys.put("layout/item_category_2_0", R.layout.item_category_2);
      sKeys.put("layout/item_center_0", R.layout.item_center);
      sKeys.put("layout/item_certficate_0", R.layout.item_certficate);
      sKeys.put("layout/item_digital_service_0", R.layout.item_digital_service);
      sKeys.put("layout/item_example_1_0", R.layout.item_example_1);
      sKeys.put("layout/item_fangan_0", R.layout.item_fangan);
      sKeys.put("layout/item_financy_0", R.layout.item_financy);
      sKeys.put("layout/item_license_0", R.layout.item_license);
      sKeys.put("layout/item_market_0", R.layout.item_market);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_menu_shop_0", R.layout.item_menu_shop);
      sKeys.put("layout/item_msg_0", R.layout.item_msg);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_pie_0", R.layout.item_pie);
      sKeys.put("layout/item_saas_0", R.layout.item_saas);
      sKeys.put("layout/item_shop_1_0", R.layout.item_shop_1);
      sKeys.put("layout/item_shop_2_0", R.layout.item_shop_2);
      sKeys.put("layout/item_solution_0", R.layout.item_solution);
      sKeys.put("layout/item_star_0", R.layout.item_star);
      sKeys.put("layout/item_thanks_0", R.layout.item_thanks);
      sKeys.put("layout/item_twin_0", R.layout.item_twin);
      sKeys.put("layout/item_united_0", R.layout.item_united);
      // This is the last of the 97 tag entries, one for each layout handled by getDataBinder. Each
      // key appears once, so no later put replaces an earlier one.
      sKeys.put("layout/item_zhjjfa_0", R.layout.item_zhjjfa);
    }
  }
}
