package com.braritro.market.util;

import com.braritro.market.network.ClientException;
import com.braritro.market.network.Result;

import retrofit2.HttpException;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Schedulers and the checks that turn a failed {@link Result} or HTTP error into a
 * {@link ClientException} carrying the server's message.
 */
public class RxUtils {

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public static Scheduler mainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Work on the io pool, results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(ioScheduler()).observeOn(mainThreadScheduler());
            }
        };
    }

    /**
     * Passes each item on; a failed Result is thrown as a RuntimeException whose cause is its
     * ClientException, so callers can tell a refusal from a broken connection.
     */
    public static <T> Func1<T, T> checkResult() {
        return new Func1<T, T>() {
            @Override
            public T call(T item) {
                if (item instanceof Result) {
                    ClientException exception = ((Result<?>) item).checkResult();
                    if (exception != null) {
                        throw new RuntimeException(exception);
                    }
                }
                return item;
            }
        };
    }

    /**
     * Passes a Result on as it is, refused or not: the subscriber shows a refusal's message.
     */
    public static <T> Func1<T, T> applyCommonTransformer() {
        return new Func1<T, T>() {
            @Override
            public T call(T item) {
                return item;
            }
        };
    }

    /**
     * Unwraps a Result to its data; a refusal or an HTTP error ends the stream with a
     * ClientException.
     */
    public static <T> Observable.Transformer<Result<T>, T> applyApiResult() {
        return new Observable.Transformer<Result<T>, T>() {
            @Override
            public Observable<T> call(Observable<Result<T>> observable) {
                return observable.onErrorResumeNext(new Func1<Throwable, Observable<Result<T>>>() {
                    @Override
                    public Observable<Result<T>> call(Throwable e) {
                        return Observable.error(toClientException(e));
                    }
                }).flatMap(new Func1<Result<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(Result<T> result) {
                        ClientException exception = result.checkResult();
                        return exception != null ? Observable.<T>error(exception) : Observable.just(result.getData());
                    }
                });
            }
        };
    }

    /**
     * An HTTP error becomes a ClientException with the status code and the body's text; other
     * errors are returned as they are.
     */
    public static Throwable toClientException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String message = httpException.message();
            try {
                if (httpException.response().errorBody() != null) {
                    message = httpException.response().errorBody().string();
                }
            } catch (Exception ignored) {
                // The status line's message stands when the body can't be read.
            }
            return new ClientException(httpException.code(), message);
        }
        return e;
    }

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
