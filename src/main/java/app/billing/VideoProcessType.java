/*
 * Ten operation kinds; each StartUpItem holds one and compares it by identity.
 */
package app.billing;

public enum VideoProcessType {
   COMPRESS,
   CUT,
   CROP,
   ROTATE,
   EXTRACT_AUDIO,
   EXTRACT_VIDEO,
   SPEED_VIDEO,
   REVERSE_VIDEO,
   VIDEO_TO_IMAGE,
   YOUR_GALLERY
}
