/*
 * Maps layout resource ids and root-view tags to binding classes for the data-binding runtime. A
 * layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small internal number,
 * which selects a switch case. That case checks the root view's tag string before it constructs
 * the binding. getLayoutId runs the other way, from tag string back to layout id, and
 * convertBrIdToString names binding-variable ids. The two lookup tables sit in nested holder
 * classes, so they are filled on first use rather than when this class loads.
 */
package com.fensanix.sdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;

import app.binding.ItemAgentFileBinding;
import app.binding.CardItemBinding;
import app.binding.ChatListItemBinding;
import app.binding.ChatHeaderItemBinding;
import app.binding.ChatMessageBindingImpl;
import app.binding.ChatStatusBindingImpl;
import app.binding.ContactFormBindingImpl;
import app.binding.ChatTitleBinding;
import app.binding.RatingDialogBindingImpl;
import app.binding.ExpandableItemBindingImpl;
import app.binding.ProgressItemBindingImpl;
import app.binding.CardItemBindingImpl;
import app.binding.FragmentJivoChatBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout belongs to none of the cases here.
   */
  private static final int LAYOUT_DGITEMAGENTFILE = 1;

  private static final int LAYOUT_DGITEMAGENTIMAGE = 2;

  private static final int LAYOUT_DGITEMAGENTTEXT = 3;

  private static final int LAYOUT_DGITEMCLIENTFILE = 4;

  private static final int LAYOUT_DGITEMCLIENTIMAGE = 5;

  private static final int LAYOUT_DGITEMCLIENTTEXT = 6;

  private static final int LAYOUT_DGITEMCONTACTFORM = 7;

  private static final int LAYOUT_DGITEMEVENT = 8;

  private static final int LAYOUT_DGITEMRATING = 9;

  private static final int LAYOUT_DGITEMUNSUPPORTED = 10;

  private static final int LAYOUT_DGITEMUPLOADINGFILE = 11;

  private static final int LAYOUT_DGITEMUPLOADINGIMAGE = 12;

  private static final int LAYOUT_FRAGMENTJIVOCHAT = 13;

  /**
   * Capacity 13 matches the 13 layouts put below. Each LayoutIds value must appear only once,
   * since a later put with the same key would replace the earlier mapping.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are resource ids from LayoutIds and values are the internal constants declared above;
    // the two are joined one to one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_AGENT_FILE, LAYOUT_DGITEMAGENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_AGENT_IMAGE, LAYOUT_DGITEMAGENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_AGENT_TEXT, LAYOUT_DGITEMAGENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CLIENT_FILE, LAYOUT_DGITEMCLIENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CLIENT_IMAGE, LAYOUT_DGITEMCLIENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CLIENT_TEXT, LAYOUT_DGITEMCLIENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CONTACT_FORM, LAYOUT_DGITEMCONTACTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_EVENT, LAYOUT_DGITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_RATING, LAYOUT_DGITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_UNSUPPORTED, LAYOUT_DGITEMUNSUPPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_UPLOADING_FILE, LAYOUT_DGITEMUPLOADINGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_UPLOADING_IMAGE, LAYOUT_DGITEMUPLOADINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_JIVO_CHAT, LAYOUT_FRAGMENTJIVOCHAT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns a single dependency, the androidx base adapters mapper, which is why the list
    // capacity is 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId LayoutIds.ITEM_EVENT gives 8, which selects the LAYOUT_DGITEMEVENT case.
    // An id not in the table gives 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required because each case identifies the inflated layout by comparing this tag,
      // so a tagless view throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DGITEMAGENTFILE: {
          // equals is called on the literal, so any tag object can be compared without a cast. A
          // non-String tag or a different string fails and reaches the throw below.
          if ("layout/dg_item_agent_file_0".equals(tag)) {
            return new ItemAgentFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_agent_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMAGENTIMAGE: {
          if ("layout/dg_item_agent_image_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_agent_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMAGENTTEXT: {
          if ("layout/dg_item_agent_text_0".equals(tag)) {
            return new ChatListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_agent_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMCLIENTFILE: {
          if ("layout/dg_item_client_file_0".equals(tag)) {
            return new ChatHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_client_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMCLIENTIMAGE: {
          if ("layout/dg_item_client_image_0".equals(tag)) {
            return new ChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_client_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMCLIENTTEXT: {
          if ("layout/dg_item_client_text_0".equals(tag)) {
            return new ChatStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_client_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMCONTACTFORM: {
          if ("layout/dg_item_contact_form_0".equals(tag)) {
            return new ContactFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_contact_form is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMEVENT: {
          if ("layout/dg_item_event_0".equals(tag)) {
            return new ChatTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMRATING: {
          if ("layout/dg_item_rating_0".equals(tag)) {
            return new RatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMUNSUPPORTED: {
          if ("layout/dg_item_unsupported_0".equals(tag)) {
            return new ExpandableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_unsupported is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMUPLOADINGFILE: {
          if ("layout/dg_item_uploading_file_0".equals(tag)) {
            return new ProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_uploading_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DGITEMUPLOADINGIMAGE: {
          if ("layout/dg_item_uploading_image_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_item_uploading_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJIVOCHAT: {
          if ("layout/fragment_jivo_chat_0".equals(tag)) {
            return new FragmentJivoChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jivo_chat is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. With no switch after it, a known layout whose first
      // view is tagged still reaches return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without querying the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded, so an unknown tag gives 0, the same as a null tag. For example,
    // "layout/dg_item_event_0" gives LayoutIds.ITEM_EVENT.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id absent from InnerBrLookup, so unknown ids produce
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Keys are BR ids and values are their field names, 12 entries in all.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(12);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.chatFragment, "chatFragment");
      sKeys.put(BR.chatViewModel, "chatViewModel");
      sKeys.put(BR.detailModel, "detailModel");
      sKeys.put(BR.firstModel, "firstModel");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.secondModel, "secondModel");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.viewModelAttachment, "viewModelAttachment");
      sKeys.put(BR.viewModelHeader, "viewModelHeader");
      sKeys.put(BR.viewModelItem, "viewModelItem");
      sKeys.put(BR.viewModelMessage, "viewModelMessage");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The tag strings here must match the literals compared in getDataBinder, or a view accepted
     * there would map back to 0 here.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/dg_item_agent_file_0", LayoutIds.ITEM_AGENT_FILE);
      sKeys.put("layout/dg_item_agent_image_0", LayoutIds.ITEM_AGENT_IMAGE);
      sKeys.put("layout/dg_item_agent_text_0", LayoutIds.ITEM_AGENT_TEXT);
      sKeys.put("layout/dg_item_client_file_0", LayoutIds.ITEM_CLIENT_FILE);
      sKeys.put("layout/dg_item_client_image_0", LayoutIds.ITEM_CLIENT_IMAGE);
      sKeys.put("layout/dg_item_client_text_0", LayoutIds.ITEM_CLIENT_TEXT);
      sKeys.put("layout/dg_item_contact_form_0", LayoutIds.ITEM_CONTACT_FORM);
      sKeys.put("layout/dg_item_event_0", LayoutIds.ITEM_EVENT);
      sKeys.put("layout/dg_item_rating_0", LayoutIds.ITEM_RATING);
      sKeys.put("layout/dg_item_unsupported_0", LayoutIds.ITEM_UNSUPPORTED);
      sKeys.put("layout/dg_item_uploading_file_0", LayoutIds.ITEM_UPLOADING_FILE);
      sKeys.put("layout/dg_item_uploading_image_0", LayoutIds.ITEM_UPLOADING_IMAGE);
      sKeys.put("layout/fragment_jivo_chat_0", LayoutIds.FRAGMENT_JIVO_CHAT);
    }
  }
}
