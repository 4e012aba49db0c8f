package chats

import image.ImageSource
import item.ItemViewModel

/** An agent's text message in the chat list. */
class ChatItem(text: CharSequence, image: ImageSource, imageVisible: Boolean, timeVisible: Boolean) :
    ItemViewModel(text, image, imageVisible, timeVisible)

/** The chat list the items belong to. */
class ChatsViewModel
