/*
 * Each on call creates its own serialized PublishSubject, adds it to the static map under the
 * event name, and subscribes the action on the main thread. post looks up that list and pushes the
 * content into every subject in it. The static map is guarded by locking on itself, while
 * mRegistered and the subscription set belong to a single instance.
 */
package com.dorrivik.sbpt_user.weight.baserx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * 页面之间的事件总线。每个页面持有自己的 RxManager，但事件表是进程内共享的：
 * 任何一个 RxManager post 的事件，会送到所有还在监听这个事件名的页面。
 * 监听回调在主线程执行；clear() 只注销本实例注册的监听。
 */
public class RxManager {

    /**
     * 全局事件表：事件名 -> 正在监听的 Subject
     */
    private static final Map<String, List<Subject>> sSubjectMap = new HashMap<>();

    /**
     * 本实例注册过的 (事件名, Subject)，clear 时从全局表移除
     */
    private final Map<Subject, String> mRegistered = new HashMap<>();
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 监听事件。post 的内容会强转成 T，所以发送方和接收方要用同一种类型（本项目都是 String）。
     */
    public <T> void on(String eventName, Action1<T> action1) {
        // Wrapping the subject in SerializedSubject lets post be called from several threads at
        // once without breaking the order of onNext calls.
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        synchronized (sSubjectMap) {
            List<Subject> subjects = sSubjectMap.get(eventName);
            if (subjects == null) {
                subjects = new ArrayList<>();
                sSubjectMap.put(eventName, subjects);
            }
            subjects.add(subject);
        }
        mRegistered.put(subject, eventName);
        // A T that does not match the object posted fails only when the action runs, not here.
        mCompositeSubscription.add(subject.observeOn(AndroidSchedulers.mainThread()).subscribe(action1));
    }

    /**
     * 发送事件；没有监听者时什么也不做
     */
    @SuppressWarnings("unchecked")
    public void post(String eventName, Object content) {
        List<Subject> subjects;
        synchronized (sSubjectMap) {
            List<Subject> list = sSubjectMap.get(eventName);
            if (list == null) {
                return;
            }
            // 复制一份，回调里注册/注销不影响这次分发
            subjects = new ArrayList<>(list);
        }
        for (Subject subject : subjects) {
            // observeOn queues the delivery, so the actions run later on the main thread rather
            // than inside this call.
            subject.onNext(content);
        }
    }

    /**
     * 注销本实例的全部监听（页面销毁时调用）
     */
    public void clear() {
        // Unsubscribing first stops pending main-thread deliveries for this instance; after that
        // the CompositeSubscription stays unsubscribed, so anything added to it later is
        // unsubscribed at once.
        mCompositeSubscription.unsubscribe();
        synchronized (sSubjectMap) {
            for (Map.Entry<Subject, String> entry : mRegistered.entrySet()) {
                List<Subject> subjects = sSubjectMap.get(entry.getValue());
                if (subjects != null) {
                    subjects.remove(entry.getKey());
                    // Empty lists are dropped so that the map keeps no names without listeners,
                    // and post then returns early for those names.
                    if (subjects.isEmpty()) {
                        sSubjectMap.remove(entry.getValue());
                    }
                }
            }
        }
        mRegistered.clear();
    }
}
