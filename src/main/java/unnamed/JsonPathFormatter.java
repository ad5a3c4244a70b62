/*
 * Builds a path string from parallel per-depth arrays, starting with '$' and adding one segment
 * for each entry up to jsonStackSize. For example, offsets {1, 3}, indices {4, 0} and paths {null,
 * "id"} give "$[4].id". Offsets outside 1 to 5 add nothing.
 */
package unnamed;

public final class JsonPathFormatter {

    public static String buildPath(int jsonStackSize, int[] jsonOffsets, String[] jsonPaths, int[] jsonIndices) {
        StringBuilder path = new StringBuilder();

        path.append('$');

        for (int i = 0; i < jsonStackSize; ++i) {
            int scope = jsonOffsets[i];
            // scopes 1 and 2 append an index, scopes 3 to 5 append a name
            switch (scope) {
                case 1:
                case 2:
                    path.append('[').append(jsonIndices[i]).append(']');
                    break;

                case 3:
                case 4:
                case 5:
                    path.append('.');
                    if (jsonPaths[i] != null) path.append(jsonPaths[i]);
                    break;
            }
        }

        return path.toString();
    }
}
