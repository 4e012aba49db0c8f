/*
 * Names three layout resource identifiers as integer constants.
 */
package res;

public abstract class LayoutIds {
  public static final int itemLayout = 2131427330;
  public static final int headerLayout = 2131427368;
  public static final int footerLayout = 2131427380;

  public static final int ITEM_AGENT_FILE = ru.rallevel.eda.R.layout.dg_item_agent_file;
  public static final int ITEM_AGENT_IMAGE = ru.rallevel.eda.R.layout.dg_item_agent_image;
  public static final int ITEM_AGENT_TEXT = ru.rallevel.eda.R.layout.dg_item_agent_text;
  public static final int ITEM_CLIENT_FILE = ru.rallevel.eda.R.layout.dg_item_client_file;
  public static final int ITEM_CLIENT_IMAGE = ru.rallevel.eda.R.layout.dg_item_client_image;
  public static final int ITEM_CLIENT_TEXT = ru.rallevel.eda.R.layout.dg_item_client_text;
  public static final int ITEM_CONTACT_FORM = ru.rallevel.eda.R.layout.dg_item_contact_form;
  public static final int ITEM_EVENT = ru.rallevel.eda.R.layout.dg_item_event;
  public static final int ITEM_RATING = ru.rallevel.eda.R.layout.dg_item_rating;
  public static final int ITEM_UNSUPPORTED = ru.rallevel.eda.R.layout.dg_item_unsupported;
  public static final int ITEM_UPLOADING_FILE = ru.rallevel.eda.R.layout.dg_item_uploading_file;
  public static final int ITEM_UPLOADING_IMAGE = ru.rallevel.eda.R.layout.dg_item_uploading_image;
  public static final int FRAGMENT_JIVO_CHAT = ru.rallevel.eda.R.layout.fragment_jivo_chat;

  // The same layouts under the names their binding classes use.
  public static final int cardItem = ITEM_UPLOADING_IMAGE;
  public static final int chatList = ITEM_AGENT_TEXT;
  public static final int chatHeader = ITEM_CLIENT_FILE;
  public static final int CHAT_MESSAGE = ITEM_CLIENT_IMAGE;
  public static final int CHAT_STATUS = ITEM_CLIENT_TEXT;
  public static final int CHAT_INPUT = ITEM_CONTACT_FORM;
  public static final int chatTitle = ITEM_EVENT;
  public static final int ratingDialog = ITEM_RATING;
  public static final int expandableItem = ITEM_UNSUPPORTED;
  public static final int progressItem = ITEM_UPLOADING_FILE;
  public static final int agentImage = ITEM_AGENT_IMAGE;
  public static final int agentFile = ITEM_AGENT_FILE;
  public static final int jivoChatFragment = FRAGMENT_JIVO_CHAT;
}
