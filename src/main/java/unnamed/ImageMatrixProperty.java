/*
 * Animatable Property exposing an ImageView's image matrix, usable by property animators.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property<ImageView, Matrix> {

    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(ImageView imageView) {
        Matrix currentMatrix = imageView.getImageMatrix();
        // Copies into one shared Matrix, so each call overwrites the previous result; a caller
        // that keeps the value must copy it.
        matrix.set(currentMatrix);
        return matrix;
    }

    @Override
    public void set(ImageView imageView, Matrix matrix) {
        imageView.setImageMatrix(matrix);
    }
}
