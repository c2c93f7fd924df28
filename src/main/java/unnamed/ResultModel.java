package unnamed;

import java.util.ArrayList;

/**
 * One page of a list load; a failed load has no list.
 */
public class ResultModel<T> {
    private final ArrayList<T> listModels;

    public ResultModel(ArrayList<T> listModels) {
        this.listModels = listModels;
    }

    public boolean isResultOk() {
        return listModels != null;
    }

    public ArrayList<T> getListModels() {
        return listModels;
    }
}
