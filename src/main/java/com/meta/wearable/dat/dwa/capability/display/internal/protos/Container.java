package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Container extends GeneratedMessageLite<Container, Container.Builder>
    implements ContainerOrBuilder {
  private Container() {
    children_ = emptyProtobufList();
    identifier_ = "";
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Container, Builder>
      implements ContainerOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.display.internal.protos.Container.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public java.util.List<ViewComponent> getChildrenList() {
      return java.util.Collections.unmodifiableList(
          ((Container) instance).getChildrenList());
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public int getChildrenCount() {
      return ((Container) instance).getChildrenCount();
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public ViewComponent getChildren(int index) {
      return ((Container) instance).getChildren(index);
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public Builder setChildren(
        int index, ViewComponent value) {
      copyOnWrite();
      Container.setChildrenAt(instance, index, value);
      return this;
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public Builder setChildren(
        int index, ViewComponent.Builder builderForValue) {
      copyOnWrite();
      Container.setChildrenAt(instance, index, (ViewComponent) builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public Builder addChildren(ViewComponent value) {
      copyOnWrite();
      Container.addChildrenTo(instance, value);
      return this;
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public Builder addChildren(
        int index, ViewComponent value) {
      copyOnWrite();
      Container.addChildrenAt(instance, index, value);
      return this;
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public Builder addChildren(
        ViewComponent.Builder builderForValue) {
      copyOnWrite();
      Container.addChildrenTo(instance, (ViewComponent) builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public Builder addChildren(
        int index, ViewComponent.Builder builderForValue) {
      copyOnWrite();
      Container.addChildrenAt(instance, index, (ViewComponent) builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public Builder addAllChildren(
        Iterable<? extends ViewComponent> values) {
      copyOnWrite();
      Container.addAllChildrenTo(instance, values);
      return this;
    }
    /**
     * <pre>
     * List of child components.
     * </pre>
     *
     * <code>repeated ViewComponent children = 1;</code>
     */
    public Builder clearChildren() {
      copyOnWrite();
      Container.clearChildrenOf(instance);
      return this;
    }
    public Builder removeChildren(int index) {
      copyOnWrite();
      Container.removeChildrenAt(instance, index);
      return this;
    }

    /**
     * <pre>
     * Layout direction: "column", "row", "column-reverse", or "row-reverse".
     * </pre>
     *
     * <code>Direction direction = 4;</code>
     * @return The enum numeric value on the wire for direction.
     */
    public int getDirectionValue() {
      return ((Container) instance).getDirectionValue();
    }
    /**
     * <pre>
     * Layout direction: "column", "row", "column-reverse", or "row-reverse".
     * </pre>
     *
     * <code>Direction direction = 4;</code>
     * @param value The enum numeric value on the wire for direction to set.
     * @return This builder for chaining.
     */
    public Builder setDirectionValue(int value) {
      copyOnWrite();
      Container.setDirectionValueOf(instance, value);
      return this;
    }
    /**
     * <pre>
     * Layout direction: "column", "row", "column-reverse", or "row-reverse".
     * </pre>
     *
     * <code>Direction direction = 4;</code>
     * @return The direction.
     */
    public Direction getDirection() {
      return ((Container) instance).getDirection();
    }
    /**
     * <pre>
     * Layout direction: "column", "row", "column-reverse", or "row-reverse".
     * </pre>
     *
     * <code>Direction direction = 4;</code>
     * @param value The direction to set.
     * @return This builder for chaining.
     */
    public Builder setDirection(Direction value) {
      copyOnWrite();
      Container.setDirectionOf(instance, value);
      return this;
    }
    /**
     * <pre>
     * Layout direction: "column", "row", "column-reverse", or "row-reverse".
     * </pre>
     *
     * <code>Direction direction = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDirection() {
      copyOnWrite();
      Container.clearDirectionOf(instance);
      return this;
    }

    /**
     * <code>string identifier = 2;</code>
     * @return The identifier.
     */
    public String getIdentifier() {
      return ((Container) instance).getIdentifier();
    }
    /**
     * <code>string identifier = 2;</code>
     * @return The bytes for identifier.
     */
    public ByteString getIdentifierBytes() {
      return ((Container) instance).getIdentifierBytes();
    }
    /**
     * <code>string identifier = 2;</code>
     * @param value The identifier to set.
     * @return This builder for chaining.
     */
    public Builder setIdentifier(
        String value) {
      copyOnWrite();
      Container.setIdentifierOf(instance, value);
      return this;
    }
    /**
     * <code>string identifier = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearIdentifier() {
      copyOnWrite();
      Container.clearIdentifierOf(instance);
      return this;
    }
    /**
     * <code>string identifier = 2;</code>
     * @param value The bytes for identifier to set.
     * @return This builder for chaining.
     */
    public Builder setIdentifierBytes(
        ByteString value) {
      copyOnWrite();
      Container.setIdentifierBytesOf(instance, value);
      return this;
    }

    /**
     * <pre>
     * Spacing around the container.
     * </pre>
     *
     * <code>Spacing padding = 3;</code>
     */
    public boolean hasPadding() {
      return ((Container) instance).hasPadding();
    }
    /**
     * <pre>
     * Spacing around the container.
     * </pre>
     *
     * <code>Spacing padding = 3;</code>
     * @return The padding.
     */
    public Spacing getPadding() {
      return ((Container) instance).getPadding();
    }
    /**
     * <pre>
     * Spacing around the container.
     * </pre>
     *
     * <code>Spacing padding = 3;</code>
     */
    public Builder setPadding(Spacing value) {
      copyOnWrite();
      Container.setPaddingOf(instance, value);
      return this;
    }
    /**
     * <pre>
     * Spacing around the container.
     * </pre>
     *
     * <code>Spacing padding = 3;</code>
     */
    public Builder setPadding(
        Spacing.Builder builderForValue) {
      copyOnWrite();
      Container.setPaddingOf(instance, (Spacing) builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Spacing around the container.
     * </pre>
     *
     * <code>Spacing padding = 3;</code>
     */
    public Builder mergePadding(Spacing value) {
      copyOnWrite();
      Container.mergePaddingOf(instance, value);
      return this;
    }
    /**
     * <pre>
     * Spacing around the container.
     * </pre>
     *
     * <code>Spacing padding = 3;</code>
     */
    public Builder clearPadding() {
      copyOnWrite();
      Container.clearPaddingOf(instance);
      return this;
    }
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Container();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "children_",
            ViewComponent.class,
            "identifier_",
            "padding_",
            "direction_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002"
              + "\u0208\u0003\t\u0004\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Container.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final int CHILDREN_FIELD_NUMBER = 1;
  private ProtobufList children_;
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  public List<ViewComponent> getChildrenList() {
    return children_;
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  public List<? extends ViewComponentOrBuilder> getChildrenOrBuilderList() {
    return children_;
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  public int getChildrenCount() {
    return children_.size();
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  public ViewComponent getChildren(int index) {
    return (ViewComponent) children_.get(index);
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  public ViewComponentOrBuilder getChildrenOrBuilder(
      int index) {
    return (ViewComponentOrBuilder) children_.get(index);
  }
  private void ensureChildrenIsMutable() {
    ProtobufList tmp = children_;
    if (!tmp.isModifiable()) {
      children_ =
          mutableCopy(tmp);
    }
  }

  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  private void setChildren(
      int index, ViewComponent value) {
    value.getClass();
  ensureChildrenIsMutable();
    children_.set(index, (ViewComponent) value);
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  private void addChildren(ViewComponent value) {
    value.getClass();
  ensureChildrenIsMutable();
    children_.add((ViewComponent) value);
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  private void addChildren(
      int index, ViewComponent value) {
    value.getClass();
  ensureChildrenIsMutable();
    children_.add(index, (ViewComponent) value);
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  private void addAllChildren(
      Iterable<? extends ViewComponent> values) {
    ensureChildrenIsMutable();
    AbstractMessageLite.addAll(
        values, children_);
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  public static void setChildrenAt(Container instance, int index, ViewComponent value) {
    instance.setChildren(index, value);
  }
  public static void addChildrenTo(Container instance, ViewComponent value) {
    instance.addChildren(value);
  }
  public static void addChildrenAt(Container instance, int index, ViewComponent value) {
    instance.addChildren(index, value);
  }
  public static void addAllChildrenTo(Container instance, Iterable values) {
    instance.addAllChildren(values);
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  private void clearChildren() {
    children_ = emptyProtobufList();
  }
  public static void clearChildrenOf(Container instance) {
    instance.clearChildren();
  }
  /**
   * <pre>
   * List of child components.
   * </pre>
   *
   * <code>repeated ViewComponent children = 1;</code>
   */
  private void removeChildren(int index) {
    ensureChildrenIsMutable();
    children_.remove(index);
  }
  public static void removeChildrenAt(Container instance, int index) {
    instance.removeChildren(index);
  }

  public static final int IDENTIFIER_FIELD_NUMBER = 2;
  private String identifier_;
  /**
   * <code>string identifier = 2;</code>
   * @return The identifier.
   */
  public String getIdentifier() {
    return identifier_;
  }
  /**
   * <code>string identifier = 2;</code>
   * @return The bytes for identifier.
   */
  public ByteString getIdentifierBytes() {
    return ByteString.copyFromUtf8(identifier_);
  }
  /**
   * <code>string identifier = 2;</code>
   * @param value The identifier to set.
   */
  private void setIdentifier(
      String value) {
    value.getClass();
  identifier_ = value;
  }
  /**
   * <code>string identifier = 2;</code>
   */
  private void clearIdentifier() {

    identifier_ = getDefaultInstance().getIdentifier();
  }
  /**
   * <code>string identifier = 2;</code>
   * @param value The bytes for identifier to set.
   */
  private void setIdentifierBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    identifier_ = value.toStringUtf8();
  }
  public static void setIdentifierOf(Container instance, String value) {
    instance.setIdentifier(value);
  }
  public static void clearIdentifierOf(Container instance) {
    instance.clearIdentifier();
  }
  public static void setIdentifierBytesOf(Container instance, ByteString value) {
    instance.setIdentifierBytes(value);
  }

  public static final int PADDING_FIELD_NUMBER = 3;
  private Spacing padding_;
  /**
   * <pre>
   * Spacing around the container.
   * </pre>
   *
   * <code>Spacing padding = 3;</code>
   */
  public boolean hasPadding() {
    return padding_ != null;
  }
  /**
   * <pre>
   * Spacing around the container.
   * </pre>
   *
   * <code>Spacing padding = 3;</code>
   * @return The padding.
   */
  public Spacing getPadding() {
    return padding_ == null ? Spacing.getDefaultInstance() : padding_;
  }
  /**
   * <pre>
   * Spacing around the container.
   * </pre>
   *
   * <code>Spacing padding = 3;</code>
   */
  private void setPadding(Spacing value) {
    value.getClass();
    padding_ = value;
    
    }
  /**
   * <pre>
   * Spacing around the container.
   * </pre>
   *
   * <code>Spacing padding = 3;</code>
   */
  private void clearPadding() {
    padding_ = null;
    
  }
  /**
   * <pre>
   * Spacing around the container.
   * </pre>
   *
   * <code>Spacing padding = 3;</code>
   */
  private void mergePadding(Spacing value) {
    value.getClass();
  if (padding_ != null &&
        padding_ != Spacing.getDefaultInstance()) {
      padding_ =
        (Spacing) ((Spacing.Builder) Spacing.newBuilder(padding_).mergeFrom(value)).buildPartial();
    } else {
      padding_ = value;
    }
    
    
    }
  public static void setPaddingOf(Container instance, Spacing value) {
    instance.setPadding(value);
  }
  public static void clearPaddingOf(Container instance) {
    instance.clearPadding();
  }
  public static void mergePaddingOf(Container instance, Spacing value) {
    instance.mergePadding(value);
  }

  public static final int DIRECTION_FIELD_NUMBER = 4;
  private int direction_;
  /**
   * <pre>
   * Layout direction: "column", "row", "column-reverse", or "row-reverse".
   * </pre>
   *
   * <code>Direction direction = 4;</code>
   * @return The enum numeric value on the wire for direction.
   */
  public int getDirectionValue() {
    return direction_;
  }

  /**
   * <pre>
   * Layout direction: "column", "row", "column-reverse", or "row-reverse".
   * </pre>
   *
   * <code>Direction direction = 4;</code>
   * @param value The enum numeric value on the wire for direction to set.
   */
  private void setDirectionValue(int value) {
      direction_ = value;
  }
  /**
   * <pre>
   * Layout direction: "column", "row", "column-reverse", or "row-reverse".
   * </pre>
   *
   * <code>Direction direction = 4;</code>
   * @return The direction.
   */
  public Direction getDirection() {
    Direction result = Direction.forNumber(direction_);
    return result == null ? Direction.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Layout direction: "column", "row", "column-reverse", or "row-reverse".
   * </pre>
   *
   * <code>Direction direction = 4;</code>
   * @param value The direction to set.
   */
  private void setDirection(Direction value) {
    direction_ = value.getNumber();
    
  }
  /**
   * <pre>
   * Layout direction: "column", "row", "column-reverse", or "row-reverse".
   * </pre>
   *
   * <code>Direction direction = 4;</code>
   */
  private void clearDirection() {
    direction_ = 0;
    
  }
  public static void setDirectionValueOf(Container instance, int value) {
    instance.setDirectionValue(value);
  }
  public static void setDirectionOf(Container instance, Direction value) {
    instance.setDirection(value);
  }
  public static void clearDirectionOf(Container instance) {
    instance.clearDirection();
  }

  public static Container parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Container parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Container parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Container parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Container parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Container parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Container parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Container parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Container parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Container parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Container parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Container parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Container prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  private static final Container DEFAULT_INSTANCE;

  static {
    Container defaultInstance = new Container();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(Container.class, defaultInstance);
  }

  public static Container getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
