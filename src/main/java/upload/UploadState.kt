package upload

/** One file the client is uploading: its local id, file name, MIME type, progress (0-100) and stage. */
data class UploadState(
    val id: String,
    val name: String,
    val mimeType: String,
    val uri: String,
    val progress: Long = 0,
    val stage: Stage = Stage.WAITING,
    val timestamp: Long = System.currentTimeMillis() / 1000
) {
    enum class Stage { WAITING, UPLOADING, DONE, FAILED }
}
