/*
 * Converts a shape's vertex and normal arrays into float buffers and maps its mode to a draw-mode
 * byte.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class ShapeBuffers {
   public final FloatBuffer vertexBuffer;
   public final FloatBuffer normalBuffer;
   public final byte drawMode;
   public final int vertexCount;

   public ShapeBuffers(SubtopicCheckListener shape) {
      float[] vertices = (float[])shape.vertices;
      // Three floats per vertex; if the length is not a multiple of 3, the trailing floats do not
      // count as a vertex.
      this.vertexCount = vertices.length / 3;
      this.vertexBuffer = BufferUtils.toFloatBuffer(vertices);
      this.normalBuffer = BufferUtils.toFloatBuffer((float[])shape.normals);
      // Modes other than 1 and 2 fall back to draw mode 4.
      switch(shape.mode) {
      case 1:
         this.drawMode = 5;
         break;
      case 2:
         this.drawMode = 6;
         break;
      default:
         this.drawMode = 4;
      }

   }
}
