package app.vision.text;

import android.os.IInterface;

/** The text recogniser creator's binder interface (TextRecognizerProxy is its proxy); written from it. */
public interface TextRecognizerCreator extends IInterface {
}
