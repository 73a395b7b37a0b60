/*
 * Forwards activity requests from a view to ActivityModel. Each method subscribes to the model's
 * Observable on the io scheduler, delivers the result to the caller's two callbacks on the Android
 * main thread, and hands the resulting Disposable to the view. The constructor builds the models
 * once per presenter, and no method depends on another having run first.
 */
package com.solverel.supplier.mvp.presenter;

import com.solverel.supplier.mvp.base.BasePresenter;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.model.ActivityModel;
import com.solverel.supplier.mvp.model.UserModel;
import com.solverel.supplier.mvp.presentation.ActivityPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.user.ActivitiesPage;
import com.solverel.supplier.mvp.service.response.user.ActivityDetailResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityPresenter extends BasePresenter implements ActivityPresentation.Presenter {

    /**
     * Created once in the constructor and reused by every request method.
     */
    private ActivityModel model;
    private UserModel userModel;

    public ActivityPresenter(BasePresenterView view) {
        super(view);
        model = new ActivityModel();
        userModel = new UserModel();
    }


    @Override
    public void loadActivity(Consumer<BaseResponse<List<ActivitiesPage>>> onLoad, Consumer<Throwable> onError) {
        // subscribeOn(Schedulers.io()) keeps the request off the main thread, and
        // observeOn(mainThread) brings onLoad and onError back to it, so the callbacks may update
        // views directly.
        Disposable subscribe = model.loadActivity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);

        // Handing the Disposable to the view keeps a reference to this subscription; the presenter
        // itself stores none.
        view.addDisposable(subscribe);
    }

    @Override
    public void editActivity(String id, String type, String visitcontent, String orderNum, String reduceNum, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        // id, type, visitcontent, orderNum and reduceNum are forwarded in the order received, so
        // the caller's order is the model's order.
        Disposable subscribe = model.editActivity(id, type,visitcontent, orderNum, reduceNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);

        view.addDisposable(subscribe);
    }

    @Override
    public void deleteActivity(String id, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable subscribe = model.deleteActivity(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);

        view.addDisposable(subscribe);
    }

    @Override
    public void loadActivityDetail(String id, Consumer<BaseResponse<ActivityDetailResponse>> onLoad, Consumer<Throwable> onError) {
        Disposable subscribe = model.loadActivityDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);

        view.addDisposable(subscribe);
    }

    @Override
    public void requestApply(String id, String linkman, String tell, String message, Consumer<BaseResponse<String>> next, Consumer<Throwable> error) {
        // observeOn comes before subscribeOn here, yet threading matches the other methods:
        // subscribeOn places the subscription and upstream work on io wherever it sits in the
        // chain, and observeOn still moves next and error to the main thread.
        Disposable subscribe = model.requestApply(id,linkman,tell,message).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(next,error);
        view.addDisposable(subscribe);
    }
}
