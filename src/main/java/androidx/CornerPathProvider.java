/*
 * Builds a closed outline path for a rectangle from a ShapeAppearanceModel, using indices 0 to 3
 * that start at the top-right corner and go clockwise. buildPath first fills the shape for each
 * index and computes two matrices for it. The first places that shape at its rectangle corner,
 * rotated by getAngle. The second sits at the mapped end of that shape and places the piece that
 * joins it to the next index. Pieces that overlap the corner shapes are collected in edgePath and
 * unioned into the result. All scratch fields are shared, so one instance must not build two paths
 * at once.
 */
package androidx;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

public class CornerPathProvider {
	/**
	 * Filled by computeEdgeMatrix in local coordinates; index 0 is top-right, 1 bottom-right, 2
	 * bottom-left and 3 top-left, as getCornerPoint maps them.
	 */
	public final ShapePath[] cornerShapes = new ShapePath[4];
	/**
	 * For each index, a rotation by getAngle followed by a translation to the rectangle corner;
	 * maps cornerShapes into path space.
	 */
	public final Matrix[] edgeMatrices = new Matrix[4];
	/**
	 * For each index, the same rotation, translated to the mapped end point of
	 * cornerShapes[index]; used for the joining piece built in appendCorner.
	 */
	public final Matrix[] cornerMatrices = new Matrix[4];
	
	public final PointF tempPoint = new PointF();
	public final Path edgePath = new Path();
	public final Path boundsPath = new Path();
	public final ShapePath shapePath = new ShapePath();

	/**
	 * Scratch buffers that several methods overwrite on every call; values are not kept between
	 * calls.
	 */
	public final float[] mappedPoint = new float[2];
	public final float[] mappedPoint2 = new float[2];
	/**
	 * When false, appendCorner writes every joining piece straight into the output path and runs
	 * no intersection test.
	 */
	public boolean clipPathEnabled = true;

	public CornerPathProvider() {
		for (int i = 0; i < 4; i++) {
			cornerShapes[i] = new ShapePath();
			edgeMatrices[i] = new Matrix();
			cornerMatrices[i] = new Matrix();
		}
	}

	/**
	 * Same as buildPath with no listener.
	 */
	public void getPath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, Path path) {
		buildPath(shapeAppearance, interpolation, bounds, null, path);
	}

	public void buildPath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds,
		       Listener listener, Path path) {
		// boundsPath holds the plain rectangle that appendCorner uses in the DIFFERENCE op.
		path.rewind();
		edgePath.rewind();
		boundsPath.rewind();
		boundsPath.addRect(bounds, Path.Direction.CW);
		BuildParams params = new BuildParams(shapeAppearance, interpolation, bounds, listener, path);

		// All matrices must exist before anything is appended, because appendCorner for index i
		// reads index (i+1)%4; for index 0 that is index 1.
		for (int i = 0; i < 4; i++) {
			computeEdgeMatrix(params, i);
			computeCornerMatrix(i);
		}

		for (int i = 0; i < 4; i++) {
			appendEdge(params, i);
			appendCorner(params, i);
		}

		// Closing joins the last piece back to the moveTo made by appendEdge for index 0.
		path.close();
		edgePath.close();

		// Path.op exists only from API 19, so lower levels leave edgePath out of the result.
		if (Build.VERSION.SDK_INT >= 19 && !edgePath.isEmpty()) {
			path.op(edgePath, Path.Op.UNION);
		}
	}

	/**
	 * Groups the buildPath arguments so the per-index steps take one parameter.
	 */
	public static final class BuildParams {
		public final Listener listener;
		public final ShapeAppearanceModel shapeAppearance;
		public final float interpolation;
		public final RectF bounds;
		public final Path path;

		public BuildParams(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds,
			    Listener listener, Path path) {
			this.listener = listener;
			this.shapeAppearance = shapeAppearance;
			this.interpolation = interpolation;
			this.bounds = bounds;
			this.path = path;
		}
	}

	/**
	 * Appends the corner shape for this index in path space and then notifies the listener.
	 */
	public final void appendEdge(BuildParams params, int index) {
		mappedPoint[0] = cornerShapes[index].getStartX();
		mappedPoint[1] = cornerShapes[index].getStartY();
		edgeMatrices[index].mapPoints(mappedPoint);

		// Only index 0 starts the contour; later indices draw a line from the previous piece's end
		// so the outline stays one contour.
		if (index == 0) {
			params.path.moveTo(mappedPoint[0], mappedPoint[1]);
		} else {
			params.path.lineTo(mappedPoint[0], mappedPoint[1]);
		}

		cornerShapes[index].applyToPath(edgeMatrices[index], params.path);
		Listener listener = params.listener;

		if (listener != null) {
			listener.onEdgePathAppended(cornerShapes[index], edgeMatrices[index], index);
		}
	}

	/**
	 * Builds the piece that runs from the end of this index's shape to the start of the next
	 * index's shape, both mapped into path space.
	 */
	public final void appendCorner(BuildParams params, int index) {
		// Index 3 wraps to 0, so the last piece closes onto the first corner.
		int nextIndex = (index + 1) % 4;
		mappedPoint[0] = cornerShapes[index].getEndX();
		mappedPoint[1] = cornerShapes[index].getEndY();
		edgeMatrices[index].mapPoints(mappedPoint);
		mappedPoint2[0] = cornerShapes[nextIndex].getStartX();
		mappedPoint2[1] = cornerShapes[nextIndex].getStartY();
		edgeMatrices[nextIndex].mapPoints(mappedPoint2);
		float x = mappedPoint[0];
		float y = mappedPoint[1];
		float x2 = mappedPoint2[0];
		float y2 = mappedPoint2[1];
		// 两个切口之间的边长
		float max = Math.max((float) Math.hypot((double) (x - x2), (double) (y - y2)) - 0.001f, 0.0f);
		float edgeCenterDistance = getEdgeCenterDistance(params.bounds, index);
		shapePath.reset(0.0f, 0.0f);
		CornerSize cornerSize = getCornerSizeTreatment(index, params.shapeAppearance);
		cornerSize.getEdgePath(max, edgeCenterDistance, params.interpolation, shapePath);
		// A fresh copy of the piece in path space, used only for the intersection tests.
		Path t = new Path();
		shapePath.applyToPath(cornerMatrices[index], t);
		// forceIntersection short-circuits the tests. A piece that meets either neighbouring
		// corner shape becomes its own subpath in edgePath, starting with a moveTo. Any other
		// piece continues the main contour.
		if (clipPathEnabled && Build.VERSION.SDK_INT >= 19 && (cornerSize.forceIntersection() || isCornerIntersecting(t, index)
			|| isCornerIntersecting(t, nextIndex))) {
			t.op(t, boundsPath, Path.Op.DIFFERENCE);
			this.mappedPoint[0] = shapePath.getStartX();
			this.mappedPoint[1] = shapePath.getStartY();
			this.cornerMatrices[index].mapPoints(this.mappedPoint);
			Path path2 = this.edgePath;
			float[] fArr2 = this.mappedPoint;
			path2.moveTo(fArr2[0], fArr2[1]);
			shapePath.applyToPath(this.cornerMatrices[index], this.edgePath);
		} else {
			shapePath.applyToPath(cornerMatrices[index], params.path);
		}

		Listener listener = params.listener;
		if (listener != null) {
			listener.onCornerPathAppended(shapePath, cornerMatrices[index], index);
		}
	}

	/**
	 * Any index other than 1, 2 or 3 maps to the top-right corner.
	 */
	public final void getCornerPoint(int index, RectF bounds, PointF point) {
		switch (index) {
			case 1:
				point.set(bounds.right, bounds.bottom);
				break;
			case 2:
				point.set(bounds.left, bounds.bottom);
				break;
			case 3:
				point.set(bounds.left, bounds.top);
				break;
			default:
				point.set(bounds.right, bounds.top);
				break;
		}
	}

	/**
	 * Same index mapping as getCornerPoint; any other index gives the top-right treatment.
	 */
	public final CornerTreatment getCornerTreatment(int index, ShapeAppearanceModel shapeAppearance) {
		switch (index) {
			case 1:
				return shapeAppearance.getBottomRightCornerTreatment();
			case 2:
				return shapeAppearance.getBottomLeftCornerTreatment();
			case 3:
				return shapeAppearance.getTopLeftCornerTreatment();
			default:
				return shapeAppearance.getTopRightCornerTreatment();
		}
	}

	public final EdgeTreatment getEdgeTreatment(int index, ShapeAppearanceModel shapeAppearance) {
		switch (index) {
			case 1:
				return shapeAppearance.getBottomRightEdgeTreatment();
			case 2:
				return shapeAppearance.getBottomLeftEdgeTreatment();
			case 3:
				return shapeAppearance.getTopLeftEdgeTreatment();
			default:
				return shapeAppearance.getTopRightEdgeTreatment();
		}
	}

	/**
	 * Odd indices measure horizontally and even indices vertically. For example, with bounds from
	 * 0 to 100 and a mapped x of 80 at index 1, the result is |50-80| = 30.
	 */
	public final float getEdgeCenterDistance(RectF bounds, int index) {
		float[] point = mappedPoint;
		ShapePath cornerShape = cornerShapes[index];
		point[0] = cornerShape.endX;
		point[1] = cornerShape.endY;
		edgeMatrices[index].mapPoints(point);

		if (index == 1 || index == 3) {
			return Math.abs(bounds.centerX() - mappedPoint[0]);
		}

		return Math.abs(bounds.centerY() - mappedPoint[1]);
	}

	/**
	 * Index 1 gives the bottom size, 2 the left, 3 the top, and any other index the right.
	 */
	public final CornerSize getCornerSizeTreatment(int index, ShapeAppearanceModel shapeAppearance) {
		switch (index) {
			case 1:
				return shapeAppearance.getBottomCornerSize();
			case 2:
				return shapeAppearance.getLeftCornerSize();
			case 3:
				return shapeAppearance.getTopCornerSize();
			default:
				return shapeAppearance.getRightCornerSize();
		}
	}

	/**
	 * Maps this index's corner shape into path space and intersects the given path with it. The
	 * caller's path is replaced by the intersection. The result is true when that intersection has
	 * non-empty bounds.
	 */
	public final boolean isCornerIntersecting(Path path, int index) {
		Path boundsPath = new Path();
		cornerShapes[index].applyToPath(edgeMatrices[index], boundsPath);
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		boundsPath.computeBounds(bounds, true);
		// 交集
		path.op(boundsPath, Path.Op.INTERSECT);
		path.computeBounds(bounds, true);
		return !bounds.isEmpty() || bounds.width() > 1.0f && bounds.height() > 1.0f;
	}

	/**
	 * Gives 90 degrees for index 0, then 180, 270 and 360 for index 3.
	 */
	public final float getAngle(int index) {
		return (index + 1) * 90;
	}

	/**
	 * Fills cornerShapes[edgeIndex] through the edge treatment with a 90-degree angle, then builds
	 * the matrix that places that shape.
	 */
	public final void computeEdgeMatrix(BuildParams params, int edgeIndex) {
		CornerTreatment cornerTreatment = getCornerTreatment(edgeIndex, params.shapeAppearance);
		getEdgeTreatment(edgeIndex, params.shapeAppearance).getCornerPath(this.cornerShapes[edgeIndex],
			90.0f, params.interpolation, params.bounds, cornerTreatment);

		float angle = getAngle(edgeIndex);

		// 重置切角的矩阵并且重新设置坐标
		this.edgeMatrices[edgeIndex].reset();
		getCornerPoint(edgeIndex, params.bounds, this.tempPoint);

		Matrix matrix = this.edgeMatrices[edgeIndex];
		PointF pointF = this.tempPoint;
		matrix.setTranslate(pointF.x, pointF.y);

		// preRotate applies the rotation to points before the translation, so the shape turns
		// about its local origin and then sits at the corner.
		this.edgeMatrices[edgeIndex].preRotate(angle);
	}

	/**
	 * Must run after computeEdgeMatrix for the same index, because it maps that index's shape end
	 * through its edge matrix.
	 */
	public final void computeCornerMatrix(int index) {
		this.mappedPoint[0] = this.cornerShapes[index].getEndX();
		this.mappedPoint[1] = this.cornerShapes[index].getEndY();
		this.edgeMatrices[index].mapPoints(this.mappedPoint);
		float angle = getAngle(index);
		this.cornerMatrices[index].reset();
		Matrix matrix = this.cornerMatrices[index];
		float[] fArr = this.mappedPoint;
		matrix.setTranslate(fArr[0], fArr[1]);
		this.cornerMatrices[index].preRotate(angle);
	}

	/**
	 * Receives each appended shape with the matrix that placed it; count is the index from 0 to 3,
	 * and pieces moved into edgePath are reported too.
	 */
	public interface Listener {
		void onCornerPathAppended(ShapePath cornerPath, Matrix shadowTransform, int count);

		void onEdgePathAppended(ShapePath edgePath, Matrix shadowTransform, int count);
	}
}
