package app.vision.text;

/** The recogniser options parcel that TextRecognizerProxy writes (only its writeToParcel is called); no file builds one. */
public abstract class RecognizerOptions extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
