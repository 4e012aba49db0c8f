package app.mime

/** File kinds and their icon names by file extension, for the files in the chat. */
object MimeTables {
    private val types = mapOf(
        "pdf" to "document", "doc" to "document", "docx" to "document", "txt" to "document", "rtf" to "document",
        "xls" to "spreadsheet", "xlsx" to "spreadsheet", "csv" to "spreadsheet",
        "zip" to "archive", "rar" to "archive", "7z" to "archive",
        "jpg" to "image", "jpeg" to "image", "png" to "image", "gif" to "image", "webp" to "image",
        "mp4" to "video", "mov" to "video", "mp3" to "audio", "ogg" to "audio", "wav" to "audio"
    )

    fun types(): Map<String, String> = types

    fun icons(): Map<String, String> = types.mapValues { "ic_file_${it.value}" }
}
