package app.compress

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.billing.VideoProcessType
import app.storage.StorageUtils
import org.bytedeco.ffmpeg.ffmpeg
import org.bytedeco.ffmpeg.ffprobe
import org.bytedeco.javacpp.Loader
import java.io.File

/**
 * Runs one editing step with the ffmpeg program of org.bytedeco:ffmpeg on a worker thread.
 * Progress comes from ffmpeg's "-progress" output; the saved output is handed back on the main
 * thread, a failure ends the step with a toast.
 */
object VideoProcessor {

    interface Listener {
        fun onProgress(progress: Int)
        fun onResult(outputFilePath: String)
        fun onSaved(outputFilePath: String)
    }

    fun process(activity: Activity, arguments: Bundle, type: VideoProcessType, listener: Listener) {
        val root = StorageUtils.getStoragePath(activity)
        val name = "ve" + System.currentTimeMillis()
        val output = when (type) {
            VideoProcessType.EXTRACT_AUDIO -> "$root/Music/VideoEditor/$name.mp3"
            VideoProcessType.VIDEO_TO_IMAGE -> "$root/DCIM/VideoEditor/$name"
            else -> "$root/DCIM/VideoEditor/$name.mp4"
        }
        val main = Handler(Looper.getMainLooper())
        Thread {
            val error = try {
                run(arguments, type, output, listener)
            } catch (e: Exception) {
                e.toString()
            }
            if (error == null) {
                main.post { listener.onSaved(output) }
            } else {
                File(output).deleteRecursively()
                main.post {
                    Toast.makeText(activity, "Processing failed: $error", Toast.LENGTH_LONG).show()
                    activity.finish()
                }
            }
        }.start()
    }

    /** Returns null on success, else ffmpeg's first message. */
    private fun run(args: Bundle, type: VideoProcessType, output: String, listener: Listener): String? {
        val input = args.getString("video_path").orEmpty()
        val info = probe(input)
        val sourceMs = (info["duration"]?.toDoubleOrNull()?.times(1000))?.toLong()
            ?: args.getLong("video_duration_value")
        val bitrate = info["bit_rate"]?.toLongOrNull() ?: (File(input).length() * 8000 / maxOf(sourceMs, 1))
        // out_time counts output time: the clip for ranges, the source divided by the speed factor.
        val durationMs = when (type) {
            VideoProcessType.CUT, VideoProcessType.VIDEO_TO_IMAGE -> (args.getFloat("clip_duration_value") * 1000).toLong()
            VideoProcessType.SPEED_VIDEO -> (sourceMs / args.getFloat("speed_times_value")).toLong()
            else -> sourceMs
        }
        if (type == VideoProcessType.VIDEO_TO_IMAGE) File(output).mkdirs() else File(output).parentFile?.mkdirs()

        val program = Loader.load(ffmpeg::class.java)
        val process = start(program, listOf("-hide_banner", "-nostdin", "-y", "-loglevel", "error", "-nostats",
            "-progress", "pipe:1") + arguments(args, type, input, output, bitrate))
        var error: String? = null
        var last = -1
        process.inputStream.bufferedReader().forEachLine { line ->
            val percent = when {
                line == "progress=end" -> 100
                line.startsWith("out_time_us=") && durationMs > 0 ->
                    line.substring(12).toLongOrNull()?.let { (it / 10 / durationMs).toInt().coerceIn(0, 99) }
                // Lines that are not progress keys are ffmpeg's messages (stderr is merged in).
                !Regex("^\\w+=").containsMatchIn(line) -> { if (error == null) error = line; null }
                else -> null
            }
            if (percent != null && percent > last) {
                last = percent
                listener.onProgress(percent)
            }
        }
        val file = File(output)
        val written = if (file.isDirectory) !file.list().isNullOrEmpty() else file.length() > 0
        return if (process.waitFor() == 0 && written) null else error ?: "no output"
    }

    /** The ffmpeg arguments of each step, from the keys the tool fragments put in the bundle. */
    private fun arguments(args: Bundle, type: VideoProcessType, input: String, output: String, bitrate: Long): List<String> {
        val range = listOf("-ss", args.getFloat("clip_start_value").toString(), "-t", args.getFloat("clip_duration_value").toString())
        val streams = listOf("-map", "0:v:0", "-map", "0:a?")
        fun encode(bps: Long) = listOf("-c:v", "libopenh264", "-b:v", bps.toString(), "-g", "30", "-rc_mode", "bitrate", "-pix_fmt", "yuv420p")
        return when (type) {
            VideoProcessType.COMPRESS -> listOf("-i", input) + streams +
                    encode(bitrate * args.getInt("compress_selected_value") / 100) + listOf("-c:a", "copy", output)
            VideoProcessType.CUT -> if (args.getBoolean("split_encode_type_fast"))
                range + listOf("-i", input) + streams + listOf("-c", "copy", "-avoid_negative_ts", "make_zero", output)
            else range + listOf("-i", input) + streams + encode(bitrate) + listOf("-c:a", "aac", output)
            VideoProcessType.CROP -> {
                // yuv420p needs even sizes.
                val w = args.getFloat("crop_width").toInt() / 2 * 2
                val h = args.getFloat("crop_height").toInt() / 2 * 2
                val crop = "crop=$w:$h:${args.getFloat("crop_start_x").toInt()}:${args.getFloat("crop_start_y").toInt()}"
                listOf("-i", input) + streams + listOf("-vf", crop) + encode(bitrate) + listOf("-c:a", "copy", output)
            }
            VideoProcessType.ROTATE -> {
                // Turns the same way as the preview, which rotates by minus the chosen degrees.
                val filter = if (args.getBoolean("rotate_is_mirror")) "hflip" else when (args.getInt("rotate_value")) {
                    90 -> "transpose=cclock"
                    180 -> "hflip,vflip"
                    else -> "transpose=clock"
                }
                listOf("-i", input) + streams + listOf("-vf", filter) + encode(bitrate) + listOf("-c:a", "copy", output)
            }
            VideoProcessType.EXTRACT_AUDIO -> listOf("-i", input, "-map", "0:a:0", "-vn", "-c:a", "libmp3lame", "-b:a", "192k", output)
            VideoProcessType.EXTRACT_VIDEO -> listOf("-i", input, "-map", "0:v:0", "-c:v", "copy", "-an", output)
            VideoProcessType.SPEED_VIDEO -> {
                val speed = args.getFloat("speed_times_value")
                // atempo takes 0.5 and up, so slower speeds chain two steps.
                val tempo = if (speed < 0.5f) "atempo=0.5,atempo=${speed / 0.5f}" else "atempo=$speed"
                listOf("-i", input) + streams + listOf("-vf", "setpts=PTS/$speed", "-af", tempo) +
                        encode(bitrate) + listOf("-c:a", "aac", output)
            }
            VideoProcessType.REVERSE_VIDEO -> listOf("-i", input, "-map", "0:v:0", "-vf", "reverse") +
                    (if (args.getBoolean("reverse_audio")) listOf("-map", "0:a?", "-af", "areverse", "-c:a", "aac") else listOf("-an")) +
                    encode(bitrate) + output
            VideoProcessType.VIDEO_TO_IMAGE -> range + listOf("-i", input, "-an", "-vf", "fps=${args.getFloat("extract_images_image_rate")}",
                "-q:v", "2", "-f", "image2", "$output/img_%04d.jpg")
            VideoProcessType.YOUR_GALLERY -> throw IllegalArgumentException("nothing to process")
        }
    }

    /** Duration (seconds) and bit_rate of the source from ffprobe. */
    private fun probe(input: String): Map<String, String> {
        val process = start(Loader.load(ffprobe::class.java),
            listOf("-v", "error", "-show_entries", "format=duration,bit_rate", "-of", "default=noprint_wrappers=1", input))
        val values = process.inputStream.bufferedReader().readLines()
            .map { it.split("=", limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }
        process.waitFor()
        return values
    }

    fun start(program: String, args: List<String>): Process {
        val builder = ProcessBuilder(listOf(program) + args).redirectErrorStream(true)
        builder.environment()["LD_LIBRARY_PATH"] = File(program).parent
        return builder.start()
    }
}
